package com.ixvirio.app.singleton.settings.presenter.impl;

import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.single.UpdateShowMeSettingUseCase;
import com.ixvirio.app.singleton.settings.presenter.SettingSelectSexPresenter;
import com.ixvirio.app.singleton.settings.view.SettingSelectSexView;

import javax.inject.Inject;

public class SettingSelectSexPresenterImpl implements SettingSelectSexPresenter {
    private SettingSelectSexView mView;

    private int mCurSex;

    @Inject
    protected UserConfigRepository mUserConfigRepository;

    @Inject
    protected UpdateShowMeSettingUseCase mUpdateShowMeSettingUseCase;

    @Inject
    public SettingSelectSexPresenterImpl() {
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
        mUpdateShowMeSettingUseCase.dispose();

    }

    @Override
    public void setView(SettingSelectSexView view) {
        this.mView = view;

    }

    @Override
    public void updateSex(int sex) {
        mCurSex = sex;
        // The first three arguments are fixed at -1; only sex varies.
        mUpdateShowMeSettingUseCase.execute(new UpdateShowMeSettingSubscriber(), UpdateShowMeSettingUseCase.Params
                .forShowMe(-1, -1, -1, sex));
    }




    /**
     * Loading is shown at start and hidden on completion or error. A failure reports false;
     * otherwise the emitted value is passed on.
     */
    private class UpdateShowMeSettingSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onStart() {
            super.onStart();
            mView.showLoading();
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
            // The loader is hidden before failure is reported. onNext leaves the hiding to
            // onCompleted.
            mView.setUpdateResult(false);
        }

        @Override
        public void onNext(Boolean updateResult) {
            super.onNext(updateResult);
            mView.setUpdateResult(updateResult);
        }
    }
}
