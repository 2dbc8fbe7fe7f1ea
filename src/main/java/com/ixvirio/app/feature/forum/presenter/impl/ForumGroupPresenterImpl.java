/*
 * Loads forum groups 20 at a time through the use case injected under the name "forum_group_list",
 * maps them to ForumGroupModel and renders them. The mIsRequesting flag lets only one request run
 * at a time; the subscriber clears it through hideViewLoading. The view methods here are called
 * without a null check, so setView must come before getGroupList.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.forum.ForumGroup;
import com.ixvirio.app.feature.forum.model.ForumGroupModel;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.presenter.ForumGroupPresenter;
import com.ixvirio.app.feature.forum.view.ForumGroupView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@PerActivity
public class ForumGroupPresenterImpl implements ForumGroupPresenter {

    private ForumGroupView mForumGroupView;

    private final UseCase mForumGroupUseCase;

    private final ForumDataMapper mForumDataMapper;

    /**
     * True from getGroupList until hideViewLoading; while it is set, further getGroupList calls do
     * nothing.
     */
    private boolean mIsRequesting = false;

    @Inject
    public ForumGroupPresenterImpl(@Named("forum_group_list") UseCase forumGroupUseCase, ForumDataMapper forumDataMapper) {
        mForumGroupUseCase = forumGroupUseCase;
        mForumDataMapper = forumDataMapper;
    }

    @Override
    public void setView(ForumGroupView view) {
        mForumGroupView = view;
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
        mForumGroupUseCase.unsubscribe();
        mForumGroupView = null;
    }

    private void showViewLoading() {
        mForumGroupView.showLoading();
    }

    private void hideViewLoading() {
        mForumGroupView.hideLoading();
        // Cleared only after the view call returns.
        mIsRequesting = false;
    }

    private void showGroupListInView(List<ForumGroup> forumGroupModelList) {
        // Maps domain ForumGroup objects to the ForumGroupModel list that renderGroupList takes.
        List<ForumGroupModel> models = mForumDataMapper.transform(forumGroupModelList);
        mForumGroupView.renderGroupList(models);
    }

    @Override
    public void getGroupList(int offset) {
        LogUtil.d("getGroupList offset = {} mIsRequesting = {}", offset, mIsRequesting);
        // A call made during a pending request is dropped, not queued.
        if (!mIsRequesting) {
            mIsRequesting = true;
            LogUtil.d("getGroupList mIsRequesting = {}", mIsRequesting);
            UseCaseParams params = new UseCaseParams();
            // Page size is fixed at 20; only the offset comes from the caller.
            params.setInt("limit", 20);
            params.setInt("offset", offset);
            mForumGroupUseCase.execute(new GroupListSubscript(), params);
        }
    }

    private class GroupListSubscript extends DefaultSubscriber<List<ForumGroup>> {
        /**
         * Set once a page has arrived, so later onCompleted and onError calls skip a second
         * hideViewLoading.
         */
        private boolean mHandled = false;

        @Override
        public void onCompleted() {
            super.onCompleted();
            if (!mHandled) {
                hideViewLoading();
            }
        }

        @Override
        public void onNext(List<ForumGroup> forumGroupList) {
            super.onNext(forumGroupList);
            mHandled = true;
            // The flag is cleared before rendering, so the view can ask for the next page from
            // inside renderGroupList.
            hideViewLoading();
            showGroupListInView(forumGroupList);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // An error before any page clears the flag so the request can be retried; after a page
            // it is already clear.
            if (!mHandled) {
                hideViewLoading();
            }
        }
    }
}
