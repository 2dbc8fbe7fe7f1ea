/*
 * Presenter for the profile preview screen. loadSingleInfo fetches the signed-in user's details
 * through GetSingleInfoUseCase and reports progress and outcome to the view, while the getters
 * read directly from the account held by AccountManager. The use case field is filled by member
 * injection after construction, so loadSingleInfo must not run before injection finishes. setView
 * must also come first, because the subscriber calls mView.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.single.GetSingleInfoUseCase;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.singleton.home.presenter.ProfilePreviewPresenter;
import com.ixvirio.app.singleton.home.view.ProfilePreviewView;
import com.ixvirio.app.utils.AccountUtils;

import java.util.List;

import javax.inject.Inject;

public class ProfilePreviewPresenterImpl implements ProfilePreviewPresenter {
    private ProfilePreviewView mView;
    @Inject
    protected GetSingleInfoUseCase mGetSingleInfoUseCase;

    @Inject
    public ProfilePreviewPresenterImpl() {
    }

    @Override
    public void setView(ProfilePreviewView view) {
        mView = view;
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
    }

    @Override
    public void loadSingleInfo() {
        // The request is keyed by AccountManager.getUserId() as read at call time, so it loads
        // whoever is signed in when the method runs.
        mGetSingleInfoUseCase.execute(new LoadSingleInfoSubscriber(), AccountManager.getUserId());
    }

    @Override
    public Account getAccount() {
        return AccountManager.getAccount();
    }

    @Override
    public int getSex() {
        return AccountManager.getAccount().getSex();
    }

    @Override
    public String getUsername() {
        return AccountManager.getAccount().getUsername();
    }

    @Override
    public List<ImageInfo> getAvatarList() {
        return AccountUtils.getAvatarList(AccountManager.getAccount());
    }

    //加载单身详情用例
    private class LoadSingleInfoSubscriber extends DefaultSubscriber<SingleInfo> {

        @Override
        public void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(SingleInfo result) {
            // AccountManager is given the result before the view receives it. hideLoading is
            // called here and again in onCompleted.
            super.onNext(result);
            AccountManager.notifyProfileLoadSuccess(result);
            mView.onSingleInfoLoadSuccess(result);
            mView.hideLoading();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.onSingleInfoLoadFail();
        }
    }
}
