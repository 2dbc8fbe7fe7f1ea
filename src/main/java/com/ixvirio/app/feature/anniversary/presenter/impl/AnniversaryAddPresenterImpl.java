/*
 * Presenter for creating, editing and loading a single anniversary: each public action starts one
 * of three injected use cases and reports back through the view's showLoading, hideLoading and a
 * render call. setView must be called before any action, because every callback dereferences
 * mView, and destroy disposes all three use cases. Results are rendered only on success; on
 * failure the loading indicator is just hidden and nothing else reaches the view.
 */
package com.ixvirio.app.feature.anniversary.presenter.impl;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.anniversary.AddAnniversaryUseCase;
import com.ixvirio.app.domain.interactor.anniversary.UpdateAnniversaryUseCase;
import com.ixvirio.app.domain.interactor.home.GetAnniversaryDetailUseCase;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.domain.model.home.anniversary.AnniversaryDetailData;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryAddPresenter;
import com.ixvirio.app.feature.anniversary.view.AnniversaryAddView;

import javax.inject.Inject;

import rx.Subscriber;

public class AnniversaryAddPresenterImpl implements AnniversaryAddPresenter {

    @Inject
    protected AddAnniversaryUseCase mAddAnniversaryUseCase;
    @Inject
    protected UpdateAnniversaryUseCase mUpdateAnniversaryUseCase;
    @Inject
    protected GetAnniversaryDetailUseCase mAnniversaryDetailUseCase;

    /**
     * Set by setView and kept until replaced; nothing here clears it.
     */
    private AnniversaryAddView mView;

    @Inject
    public AnniversaryAddPresenterImpl() {
    }

    @Override
    public void destroy() {
        // Cancels pending add, update and detail requests so that their callbacks stop reaching the view.
        mAddAnniversaryUseCase.dispose();
        mUpdateAnniversaryUseCase.dispose();
        mAnniversaryDetailUseCase.dispose();
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void setView(AnniversaryAddView view) {
        mView = view;
    }

    @Override
    public void addAnniversary(AnniversaryData anniversaryData) {
        // What gets rendered is the record the use case emits in onNext, not the argument passed
        // in.
        mAddAnniversaryUseCase.execute(new DefaultSubscriber<AnniversaryData>() {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading();
            }

            @Override
            public void onNext(AnniversaryData anniversaryData) {
                super.onNext(anniversaryData);
                mView.hideLoading();
                mView.renderResult(anniversaryData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        }, AddAnniversaryUseCase.Params.forAnniversary(anniversaryData));
    }

    @Override
    public void updateAnniversary(final AnniversaryData anniversaryData) {
        mUpdateAnniversaryUseCase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                mView.hideLoading();
                // Renders the submitted data rather than anything from the server once a Boolean
                // arrives; a false value still leads to the same render.
                mView.renderResult(anniversaryData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        }, UpdateAnniversaryUseCase.Params.forAnniversary(anniversaryData));
    }

    @Override
    public void getAnniversaryData(int anniversaryId) {
        // Unlike the other two actions, loading is shown here before execute instead of in
        // onStart, since this uses a plain rx Subscriber.
        mView.showLoading();
        mAnniversaryDetailUseCase.execute(new Subscriber<AnniversaryDetailData>() {

            // Holds the last converted item; if the stream completes without emitting, it stays
            // null and renderAnniversaryDetail receives null.
            private AnniversaryData result;

            @Override
            public void onCompleted() {
                mView.hideLoading();
                // Rendering waits for completion, so if several items arrive only the last one
                // reaches the view.
                mView.renderAnniversaryDetail(result);
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
            }

            @Override
            public void onNext(AnniversaryDetailData anniversaryDetailData) {
                // Converts the detail model into the AnniversaryData type the add/edit view works
                // with; only these seven fields are carried over, anything else on
                // AnniversaryDetailData is dropped.
                AnniversaryData anniversaryData = new AnniversaryData();
                anniversaryData.setBackgroundUrl(anniversaryDetailData.getBackgroundUrl());
                anniversaryData.setCalendarType(anniversaryDetailData.getCalendarType());
                anniversaryData.setContent(anniversaryDetailData.getContent());
                anniversaryData.setId(anniversaryDetailData.getId());
                anniversaryData.setRemindTs(anniversaryDetailData.getRemindTs());
                anniversaryData.setType(anniversaryDetailData.getType());
                anniversaryData.setRepeatType(anniversaryDetailData.getRepeatType());
                this.result = anniversaryData;
            }
        }, GetAnniversaryDetailUseCase.Params.forAnniversary(anniversaryId));
    }
}
