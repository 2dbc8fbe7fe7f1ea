/*
 * Presenter for the visit feature. Each public method starts one repository request and forwards
 * the success result to a SocialVisitView. Only the person-list request also reports failures to
 * the view; the others leave errors to DefaultSubscriber's own onError. setView must be called
 * before responses arrive, because the callbacks use the view without a null check.
 */
package com.ixvirio.app.social.presenter;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.social.repository.SocialVisitRepository;
import com.ixvirio.app.social.repository.api.SocialVisitApi;
import com.ixvirio.app.social.repository.datasource.SocialVisitRemoteDataSource;
import com.ixvirio.app.social.repository.entity.visit.VisitEnterCheckEntity;
import com.ixvirio.app.social.repository.entity.visit.VisitOpenPriceEntity;
import com.ixvirio.app.social.repository.entity.visit.VisitPersonListEntity;
import com.ixvirio.app.social.repository.entity.visit.VisitQueryBadgeEntity;
import com.ixvirio.app.social.view.SocialVisitView;

/**
 * 约见
 */

public class SocialVisitPresenter {
    private SocialVisitView view;
    private SocialVisitRepository repository;

    public SocialVisitPresenter() {
        // Each presenter instance builds its own API, data source and repository chain.
        this.repository = new SocialVisitRepository(new SocialVisitRemoteDataSource(new SocialVisitApi()));
    }

    public void setView(SocialVisitView view) {
        this.view = view;
    }


    public void visitQueryBadge(boolean refresh_visit_badge) {
        // The flag is passed unchanged as the last repository argument, and the badge entity goes
        // straight to the view.
        repository.visitQueryBadge(new DefaultSubscriber<VisitQueryBadgeEntity>() {
            @Override
            public void onNext(VisitQueryBadgeEntity entity) {
                super.onNext(entity);
                view.visitQueryBadge(entity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, refresh_visit_badge);
    }


    public void visitEnterCheck() {
        // The entity is forwarded as is; a failure produces no view call.
        repository.visitEnterCheck(new DefaultSubscriber<VisitEnterCheckEntity>() {
            @Override
            public void onNext(VisitEnterCheckEntity entity) {
                super.onNext(entity);
                view.visitEnterCheck(entity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    public void visitGetPersonList(int pageNo) {
        // pageNo is forwarded unchanged, so the caller decides which page to load; a failure calls
        // visitGetPersonListError.
        repository.visitGetPersonList(pageNo, new DefaultSubscriber<VisitPersonListEntity>() {
            @Override

            public void onNext(VisitPersonListEntity entity) {
                super.onNext(entity);
            view.visitGetPersonList(entity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.visitGetPersonListError();
            }
        });
    }

    /**
     * 清空列表
     */

    public void visitClearList() {
        // The request yields Void, so success is signalled by onNext alone and no data is passed
        // on.
        repository.visitClearList(new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void s) {
                super.onNext(s);
                view.visitClearListSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 开通约见价格
     */
    public void visitOpenPrice() {
        // The price entity goes straight to the view; on failure the view is not called.
        repository.visitOpenPrice(new DefaultSubscriber<VisitOpenPriceEntity>() {
            @Override
            public void onNext(VisitOpenPriceEntity entity) {
                super.onNext(entity);
               view.visitOpenPrice(entity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 开通/关闭约见
     */
    public void visitOpenDo(int open_visit) {
        // open_visit is passed after the subscriber; on success visitOpenDoSuccess is called
        // without echoing the value, so the view is not told which value was applied.
        repository.visitOpenDo(new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void s) {
                super.onNext(s);
                view.visitOpenDoSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        },open_visit);
    }
}
