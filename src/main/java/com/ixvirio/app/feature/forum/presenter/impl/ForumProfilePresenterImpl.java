/*
 * Runs forum profile registration and profile updates. register shows loading and runs the
 * register use case, and update runs the update-profile use case, each with nickname and gender
 * params. Both share ProfileSubscriber, which maps the returned ForumUserInfo, renders it in the
 * view and hides loading on a result, an error or completion. setView must be called before
 * register, update or any result, because the view field is read directly; destroy unsubscribes
 * both use cases.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.forum.ForumUserInfo;
import com.ixvirio.app.feature.forum.model.mapper.ForumUserInfoModelMapper;
import com.ixvirio.app.feature.forum.presenter.ForumProfilePresenter;
import com.ixvirio.app.feature.forum.view.ForumProfileView;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * 资料相关页面逻辑
 */
@PerActivity
public class ForumProfilePresenterImpl implements ForumProfilePresenter {
    private final UseCase mForumRegisterUseCase;
    private final UseCase mForumUpdateProfileUseCase;
    /**
     * 论坛用户信息相关的 mapper
     */
    private final ForumUserInfoModelMapper mForumUserInfoModelMapper;
    /**
     * 用来处理用户信息相关操作的 View
     */
    private ForumProfileView mForumProfileView;

    @Inject
    public ForumProfilePresenterImpl(
            @Named("forum_register") UseCase forumRegisterUseCase,
            @Named("update_profile") UseCase forumUpdateProfileUseCase,
            ForumUserInfoModelMapper forumUserInfoModelMapper) {
        this.mForumRegisterUseCase = forumRegisterUseCase;
        this.mForumUpdateProfileUseCase = forumUpdateProfileUseCase;
        this.mForumUserInfoModelMapper = forumUserInfoModelMapper;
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
    public void destroy() {
        mForumRegisterUseCase.unsubscribe();
        mForumUpdateProfileUseCase.unsubscribe();
    }

    @Override
    public void setView(ForumProfileView view) {
        this.mForumProfileView = view;
    }

    private void showViewLoading() {
        this.mForumProfileView.showLoading();
    }

    private void hideViewLoading() {
        this.mForumProfileView.hideLoading();
    }

    @Override
    public void register(String nickname, int gender) {
        showViewLoading();
        final UseCaseParams params = new UseCaseParams();
        params.setString("nickname", nickname);
        params.setInt("gender", gender);
        // Each call gets its own subscriber, which renders into whatever the view field holds when
        // the result arrives.
        mForumRegisterUseCase.execute(new ProfileSubscriber(), params);
    }

    @Override
    public void update(String nickname, int gender) {
        // Starts without showing loading; the shared subscriber still calls hideLoading when the
        // request ends.
        final UseCaseParams params = new UseCaseParams();
        params.setString("nickname", nickname);
        params.setInt("gender", gender);
        mForumUpdateProfileUseCase.execute(new ProfileSubscriber(), params);
    }

    private class ProfileSubscriber extends DefaultSubscriber<ForumUserInfo> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            // hideLoading can run twice for one request, once after onNext and again on
            // completion, so the view must accept repeated calls.
            hideViewLoading();
        }

        @Override
        public void onNext(ForumUserInfo forumUserInfo) {
            // Maps before rendering; unlike onCompleted and onError, this override does not call
            // the superclass method.
            mForumProfileView.renderProfile(mForumUserInfoModelMapper.transform(forumUserInfo));
            hideViewLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideViewLoading();
        }
    }
}
