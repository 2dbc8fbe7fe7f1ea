/*
 * Drives the notification list screen: create shows loading and requests the first page, getList
 * sends a paging id to the list use case, and NotificationListSubscript maps the returned items
 * and hands them to the view. A single in-flight flag stops overlapping list requests; getList
 * sets it, and the subscriber clears it when the request ends with a result, an error or
 * completion. clear runs the clear use case and, on a true result, renders a null list. setView
 * must be called before create, clear or any list result, because those read the view field
 * directly; destroy unsubscribes both use cases.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.forum.ForumDataBase;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.presenter.ForumNotificationPresenter;
import com.ixvirio.app.feature.forum.view.ForumListPageView;
import com.ixvirio.redpoint.RedDotManager;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * 消息列表页面逻辑
 */
@PerActivity
public class ForumNotificationPresenterImpl implements ForumNotificationPresenter {
    //拉取消息列表
    private final UseCase mListUseCase;
    //清空消息列表
    private final UseCase mClearUseCase;
    private ForumListPageView mView;
    /**
     * Guards getList: while true, further calls are ignored, so a repeated create or page request
     * cannot start a second list request. It is cleared only in the subscriber's hideLoading.
     */
    private boolean mIsRequesting = false;
    /**
     * mapper
     */
    private final ForumDataMapper mForumDataMapper;

    @Inject
    public ForumNotificationPresenterImpl(
            @Named("forum_notification_list") UseCase forumNotificationListUseCase,
            @Named("forum_notification_clear") UseCase forumNotificationClearUseCas,
            ForumDataMapper forumDataMapper) {
        this.mListUseCase = forumNotificationListUseCase;
        this.mClearUseCase = forumNotificationClearUseCas;
        this.mForumDataMapper = forumDataMapper;
    }


    @Override
    public void create() {
        mView.showLoading();
        // Passes 0 as the paging id for the first load; getList sends whatever id it receives
        // under the key last_private_id.
        getList(0);
    }

    @Override
    public void getList(int lastPrivateId) {
        if (!mIsRequesting) {
            mIsRequesting = true;
            final UseCaseParams params = new UseCaseParams();
            params.setInt("last_private_id", lastPrivateId);
            // The subscriber captures the view held at call time, weakly, so a later setView does
            // not change which view it hides loading on.
            mListUseCase.execute(new NotificationListSubscript(mView), params);
        }
    }

    @Override
    public void clear() {
        mClearUseCase.execute(new DefaultErrorHandleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (result) {//清除成功
                    // The emptied state reaches the view as a null list; a false result leaves the
                    // list as it is.
                    mView.renderList(null);
                }
            }
        });
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void setView(ForumListPageView view) {
        mView = view;
    }

    private class NotificationListSubscript extends DefaultSubscriber<List<ForumDataBase>> {
        /**
         * hideLoading reads this reference and skips the view call if the reference has been
         * cleared.
         */
        private final WeakReference<ForumListPageView> mForumView;

        public NotificationListSubscript(ForumListPageView view) {
            this.mForumView = new WeakReference<>(view);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Completion resets the in-flight flag through hideLoading before setting the red dot
            // count to zero.
            hideLoading();
            //清除小红点
            RedDotManager.getRedDotInstance(5).setNewCount(0);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
        }

        @Override
        public void onNext(List<ForumDataBase> forumDataBaseList) {
            super.onNext(forumDataBaseList);

            LogUtil.d("list = {}", forumDataBaseList);

            // showList renders through the presenter's view field, not the weak reference held
            // here.
            showList(forumDataBaseList);

            hideLoading();
        }

        private void hideLoading() {
            final ForumListPageView view = mForumView.get();
            if (view != null) {
                view.hideLoading();
            }
            // Cleared after every outcome, even when the view is gone, so the next getList can
            // run.
            mIsRequesting = false;
        }
    }

    private void showList(final List<ForumDataBase> forumDataBaseList) {
        List<ForumDataBaseModel> list = null;
        // A null response still reaches the view as a null list, so renderList must handle null as
        // well as a mapped list.
        if (forumDataBaseList != null) {
            LogUtil.d("list size = {}", forumDataBaseList.size());
            list = mForumDataMapper.transformList(forumDataBaseList);
        }
        mView.renderList(list);
    }

    @Override
    public void destroy() {
        mListUseCase.unsubscribe();
        mClearUseCase.unsubscribe();
    }
}
