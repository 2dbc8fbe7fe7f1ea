package com.ixvirio.app.singleton.home.presenter.impl;

import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.single.UpdateShowMeSettingUseCase;
import com.ixvirio.app.domain.model.single.SettingToggle;
import com.ixvirio.app.domain.repository.SingleSettingRepository;
import com.ixvirio.app.singleton.home.presenter.SettingPresenter;
import com.ixvirio.app.singleton.home.view.SettingView;

import javax.inject.Inject;

/**
 * The single user's "show me" settings: reads the stored toggles and sends who is shown (sex and
 * age range); a failure is shown to the view.
 */
public class SettingPresenterImpl implements SettingPresenter {
    private SettingView mView;

    @Inject
    protected SingleSettingRepository mRepository;

    @Inject
    protected UpdateShowMeSettingUseCase mUpdateShowMeSettingUseCase;

    @Inject
    public SettingPresenterImpl() {
    }

    @Override
    public void setView(SettingView view) {
        this.mView = view;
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
    public SettingToggle getSettings() {
        return mRepository.getLocalSettingToggleInfo();
    }

    @Override
    public void updateShowMeSetting(final int sex, final int minAge, final int maxAge) {
        // The distance is left as it is (-1), as the sex screen leaves the ages.
        mUpdateShowMeSettingUseCase.execute(new UpdateShowMeSettingSubscriber(),
                UpdateShowMeSettingUseCase.Params.forShowMe(-1, minAge, maxAge, sex));
    }

    private class UpdateShowMeSettingSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.showError(e.getMessage());
        }
    }
}
