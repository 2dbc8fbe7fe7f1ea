package com.ixvirio.app.singleton.settings.presenter.impl;

import android.text.TextUtils;

import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.single.UpdateSingleInfoUseCase;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.singleton.settings.presenter.SettingInformationPresenter;
import com.ixvirio.app.singleton.settings.view.SettingInformationView;

import javax.inject.Inject;

public class SettingInformationPresenterImpl implements SettingInformationPresenter {

    private SettingInformationView mView;

    @Inject
    protected UpdateSingleInfoUseCase mUpdateSingleInfoUseCase;

    @Inject
    public SettingInformationPresenterImpl() {
    }

    @Override
    public void setView(SettingInformationView view) {
        mView = view;
    }

    @Override
    public void start() {}

    @Override
    public void resume() {}

    @Override
    public void pause() {}

    @Override
    public void stop() {}

    @Override
    public void destroy() {
        mUpdateSingleInfoUseCase.dispose();
    }

    @Override
    public void updateInformation(final String name, final long birthday) {
        // Only the given fields are set. A null or empty name and a birthday of 0 are skipped, so
        // 0 can never be sent as a real date.
        final SingleInfo singleInfo = new SingleInfo(true);
        if(!TextUtils.isEmpty(name)){
            singleInfo.setNickname(name);
        }
        if(birthday != 0){
            singleInfo.setBirthday(birthday);
        }

        mUpdateSingleInfoUseCase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading();
            }

            @Override
            public void onNext(Boolean result) {
                // The Boolean itself is not checked. Any emission counts as success and publishes
                // this same SingleInfo to AccountManager.
                super.onNext(result);
                mView.hideLoading();
                AccountManager.notifySingleInfoChange(singleInfo);
                mView.showUpdateResult(true);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // hideLoading also runs in onNext, so the view must tolerate being hidden twice.
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure is reported before the loader is hidden, and AccountManager is not
                // updated.
                mView.showUpdateResult(false);
                mView.hideLoading();
            }
        },singleInfo);
    }
}
