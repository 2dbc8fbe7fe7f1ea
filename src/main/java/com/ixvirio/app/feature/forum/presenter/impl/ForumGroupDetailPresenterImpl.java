/*
 * Loads a group's topic list page by page and renders each page through the view. Received items
 * pile up in mModelList, whose size becomes the offset of the next request; a lastUpdatedTime of 0
 * resets it, so the list starts again at offset 0. mIsRequesting allows one request at a time and
 * is cleared by the subscriber's hideLoading. The subscriber holds the view weakly for hiding the
 * loading state, while rendering goes through the current mView field. The ad methods do nothing,
 * and getAdSlotCount reports zero slots.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.domain.model.forum.ForumDataBase;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.presenter.ForumGroupDetailPresenter;
import com.ixvirio.app.feature.forum.view.ForumListPageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@PerFragment
public class ForumGroupDetailPresenterImpl implements ForumGroupDetailPresenter {

    private ForumListPageView mView;

    /**
     * Null means no page has been received since the last reset; otherwise its size is the number
     * of topics loaded so far.
     */
    private List<ForumDataBase> mModelList;

    private final UseCase mUseCase;

    private final ForumDataMapper mForumDataMapper;

    private boolean mIsRequesting = false;

    @Inject
    public ForumGroupDetailPresenterImpl(@Named("forum_group_topic_list") UseCase forumGroupTopicUseCase,
                                         ForumDataMapper forumDataMapper) {
        mModelList = null;
        mUseCase = forumGroupTopicUseCase;
        mForumDataMapper = forumDataMapper;
    }

    @Override
    public void destroy() {
        mUseCase.unsubscribe();
        mView = null;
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
    public void create() {
    }

    @Override
    public void getAdList(int offset, int count) {

    }

    @Override
    public int getAdSlotCount() {
        // Always zero, since the ad list is never loaded here.
        return 0;
    }

    @Override
    public void getGroupTopicList(int categoryId, int groupId, long lastUpdatedTime) {
        LogUtil.d("category_id = {} groupId = {} lastUpdatedAt = {} mIsRequesting = {}", categoryId, groupId, lastUpdatedTime, mIsRequesting);
        if (!mIsRequesting) {
            // A lastUpdatedTime of 0 means a fresh load: the list is dropped, so the offset below
            // becomes 0.
            if (0 == lastUpdatedTime) {
                mModelList = null;
            }
            mIsRequesting = true;
            LogUtil.d("getGroupTopicList mIsRequesting = {}", mIsRequesting);
            UseCaseParams params = new UseCaseParams();
            params.setInt("category_id", categoryId);
            params.setInt("group_id", groupId);
            params.setLong("last_updated_at", lastUpdatedTime);
            // With two pages of 20 already loaded and a non-zero lastUpdatedTime, this sends
            // offset 40.
            params.setInt("offset", mModelList != null ? mModelList.size() : 0);
            // The subscriber keeps the view that is set at this moment, not any view set later.
            mUseCase.execute(new GroupTopicListSubscript(mView), params);
        }
    }

    @Override
    public void setView(ForumListPageView view) {
        mView = view;
    }

    private void showTopicList(List<ForumDataBase> forumDataBaseList) {
        // Stays null when the input is null, as on error, so renderList is then called with null.
        List models = null;
        if (forumDataBaseList != null) {
            models = mForumDataMapper.transformList(forumDataBaseList);
        }
        mView.renderList(models);
    }

    private class GroupTopicListSubscript extends DefaultSubscriber<List<ForumDataBase>> {
        /**
         * Held weakly so a pending request does not keep the view alive.
         */
        private final WeakReference<ForumListPageView> mForumView;

        public GroupTopicListSubscript(ForumListPageView view) {
            mForumView = new WeakReference<>(view);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Runs after onNext too, so hideLoading can run twice for one request; it only hides
            // the loading state and clears the flag.
            hideLoading();
        }

        @Override
        public void onNext(List<ForumDataBase> forumDataBaseList) {
            super.onNext(forumDataBaseList);
            showTopicList(forumDataBaseList);
            hideLoading();
            // Created on the first page after a reset; the page is added only after it has been
            // rendered.
            if (mModelList == null) {
                mModelList = new ArrayList<>();
            }
            mModelList.addAll(forumDataBaseList);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On error the view is rendered with null and the loaded list stays as it was.
            showTopicList(null);
            hideLoading();
        }

        private void hideLoading() {
            ForumListPageView view = mForumView.get();
            if (view != null) {
                view.hideLoading();
            }
            // Cleared even when the view is gone, so the next getGroupTopicList call is not
            // blocked.
            mIsRequesting = false;
        }
    }
}
