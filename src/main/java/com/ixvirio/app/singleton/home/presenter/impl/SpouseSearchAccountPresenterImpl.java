/*
 * Presents verify-info lookups and platform unbinding for its view. Each action runs a use case
 * and forwards the result to the view set through setView. Callbacks use the view with no null
 * check, so setView must come before any data call. Both use cases are disposed only in destroy,
 * and the other lifecycle methods do nothing.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.single.GetVerifyInfoUseCase;
import com.ixvirio.app.domain.interactor.single.UnbindPlatformUseCase;
import com.ixvirio.app.domain.model.single.VerifyInfo;
import com.ixvirio.app.singleton.home.presenter.SpouseSearchAccountPresenter;
import com.ixvirio.app.singleton.home.view.SpouseSearchAccountView;

import javax.inject.Inject;

public class SpouseSearchAccountPresenterImpl implements SpouseSearchAccountPresenter {
    /**
     * Set only through setView and never cleared, so the presenter keeps the view until the
     * presenter itself is dropped.
     */
    private SpouseSearchAccountView view;
    private GetVerifyInfoUseCase getVerifyInfoUseCase;
    private UnbindPlatformUseCase unbindPlatformUseCase;

    @Inject
    public SpouseSearchAccountPresenterImpl(GetVerifyInfoUseCase getVerifyInfoUseCase, UnbindPlatformUseCase unbindPlatformUseCase) {
        this.getVerifyInfoUseCase = getVerifyInfoUseCase;
        this.unbindPlatformUseCase = unbindPlatformUseCase;
    }

    @Override
    public void start() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        getVerifyInfoUseCase.dispose();
        unbindPlatformUseCase.dispose();
    }

    @Override
    public void setView(SpouseSearchAccountView view) {
        this.view = view;
    }

    @Override
    public void getLocalUserData() {
        // Same path as getUserData; the only difference is the flag passed in Params, true here.
        getVerifyInfoUseCase.execute(new DefaultSubscriber<VerifyInfo>() {
            @Override
            public void onNext(VerifyInfo verifyInfo) {
                super.onNext(verifyInfo);

                view.onReceiveVerifyInfo(verifyInfo);
            }
        }, new GetVerifyInfoUseCase.Params(true));
    }

    @Override
    public void getUserData() {
        getVerifyInfoUseCase.execute(new DefaultSubscriber<VerifyInfo>() {
            @Override
            public void onNext(VerifyInfo info) {
                super.onNext(info);
                view.onReceiveVerifyInfo(info);
            }

            @Override
            public void onError(Throwable e) {
                // The error goes only to the default subscriber, and the view receives no callback
                // for a failed lookup.
                super.onError(e);

            }
        }, new GetVerifyInfoUseCase.Params(false));
    }

    @Override
    public void unBindPlatform(final int platform, String platformParam) {
        unbindPlatformUseCase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onStart() {
                super.onStart();
                // Loading is shown at subscription start, and both onNext and onError hide it
                // again.
                view.showLoading();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                view.hideLoading();
                view.onPlatformUnbindSuccess(platform);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        }, new UnbindPlatformUseCase.Params(platformParam));
    }
}
