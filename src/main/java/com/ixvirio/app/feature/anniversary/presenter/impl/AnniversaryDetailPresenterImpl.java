/*
 * Presents one anniversary to an AnniversaryDetailView: it loads the anniversary's detail and can
 * delete an anniversary. Each operation runs an injected use case with a subscriber that shows and
 * hides the view's loading state and forwards the result. Loaded detail is copied into an
 * AnniversaryData, and for type 1 the remind time is replaced with the couple's love time before
 * the view renders it. setView must be called before either operation, and destroy disposes both
 * use cases.
 */
package com.ixvirio.app.feature.anniversary.presenter.impl;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.domain.interactor.anniversary.DeleteAnniversaryUseCase;
import com.ixvirio.app.domain.interactor.home.GetAnniversaryDetailUseCase;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.domain.model.home.anniversary.AnniversaryDetailData;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryDetailPresenter;
import com.ixvirio.app.feature.anniversary.view.AnniversaryDetailView;

import javax.inject.Inject;

public class AnniversaryDetailPresenterImpl implements AnniversaryDetailPresenter {

    /**
     * Every callback below dereferences this field, so setView has to run before deleteAnniversary
     * or getAnniversaryDetail starts a request.
     */
    private AnniversaryDetailView mView;
    /**
     * Injected after construction, either by the factory or by the members injector, so these
     * fields are unset inside the constructor.
     */
    @Inject
    protected GetAnniversaryDetailUseCase mAnniversaryDetailUseCase;
    @Inject
    protected DeleteAnniversaryUseCase mDeleteAnniversaryUseCase;

    @Inject
    public AnniversaryDetailPresenterImpl() {
    }

    @Override
    public void setView(AnniversaryDetailView view) {
        mView = view;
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

    /**
     * Disposes both use cases; the method needs injection to have been done first, or these calls
     * fail.
     */
    @Override
    public void destroy() {
        mDeleteAnniversaryUseCase.dispose();
        mAnniversaryDetailUseCase.dispose();
    }

    /**
     * Loading is shown on start and hidden on each end path; on success hideLoading runs twice,
     * once in onNext and once in onCompleted. An error only hides loading and is not reported to
     * the view.
     */
    @Override
    public void deleteAnniversary(long id) {
        mDeleteAnniversaryUseCase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading();
            }

            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
                mView.hideLoading();
                mView.deleteResult(result);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        }, id);
    }

    @Override
    public void getAnniversaryDetail(final int id) {
        mAnniversaryDetailUseCase.execute(new DefaultSubscriber<AnniversaryDetailData>() {
            @Override
            public void onStart() {
                super.onStart();
                // Id 0 suppresses the loading indicator here and all error reporting in onError,
                // while onNext and onCompleted still hide loading.
                if (id != 0) {
                    mView.showLoading();
                }
            }

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onNext(AnniversaryDetailData anniversaryDetailData) {
                mView.hideLoading();
                showDetailInView(anniversaryDetailData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // For id 0 a failure is silent; for other ids only BaseApiException reaches
                // handleError, and other exception types just hide loading.
                if (id != 0) {
                    mView.hideLoading();
                    if (e instanceof BaseApiException) {
                        handleError((BaseApiException) e);
                    }
                }
            }
        }, GetAnniversaryDetailUseCase.Params.forAnniversary(id));
    }

    /**
     * A null detail is passed to renderDetail as null rather than an empty AnniversaryData.
     */
    private void showDetailInView(AnniversaryDetailData anniversaryDetailData) {
        AnniversaryData data = null;
        if (anniversaryDetailData != null) {
            data = new AnniversaryData();
            data.setId(anniversaryDetailData.getId());
            data.setRemindTs(anniversaryDetailData.getRemindTs());
            data.setContent(anniversaryDetailData.getContent());
            data.setRepeatType(anniversaryDetailData.getRepeatType());
            data.setCalendarType(anniversaryDetailData.getCalendarType());
            data.setType(anniversaryDetailData.getType());
            data.setBackgroundUrl(anniversaryDetailData.getBackgroundUrl());
            // A remind time of -1 forces the remaining days to 0; for example remindTs -1 with
            // remain_day 12 renders 0. This check uses the server's remind time, before the type-1
            // override below.
            data.setRemain_day(anniversaryDetailData.getRemindTs() == -1 ? 0 : anniversaryDetailData.getRemain_day());
            // For type 1 the remind time comes from the couple's love time when it is positive;
            // otherwise it is set one day ahead in seconds, e.g. now 1,700,000,000,000 ms becomes
            // 1,700,000,000 + 86,400 = 1,700,086,400.
            if (data.getType() == 1) {
                final long love_time = AccountManager.getAccount().getCoupleInfo().getLoveTime();
                if (love_time > 0) {
                    data.setRemindTs(love_time);
                } else {
                    data.setRemindTs(System.currentTimeMillis() / 1000 + 3600 * 24);
                }
            }
        }

        mView.renderDetail(data);

    }

    /**
     * A missing HttpError is replaced with HttpError(null), so handlerError always receives a
     * non-null object.
     */
    private void handleError(BaseApiException e) {
        HttpError error = e.getHttpError();
        if (null == error) {
            error = new HttpError(null);
        }
        mView.handlerError(error);
    }
}
