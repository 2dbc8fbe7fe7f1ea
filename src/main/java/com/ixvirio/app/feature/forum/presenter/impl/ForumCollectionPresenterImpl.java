/*
 * Presenter for a forum list page that loads either the user's own topics or their collected
 * topics, one page at a time from an offset. getList starts one of two injected use cases with a
 * TopicListSubscriber. The subscriber maps the result through ForumDataMapper, hands it to the
 * view, hides loading and clears mIsRequesting so the next page can be requested. setView must be
 * called before results arrive, because showList uses mView directly.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.model.forum.ForumDataBase;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.presenter.ForumCollectionPresenter;
import com.ixvirio.app.feature.forum.view.ForumListPageView;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ForumCollectionPresenterImpl implements ForumCollectionPresenter {
    private final ForumDataMapper mForumDataMapper;
    private final UseCase mForumMyCollectionUseCase;
    private final UseCase mForumMyTopicUseCase;
    /**
     * Stops loads from overlapping. It is set when a request starts and cleared only in the
     * subscriber's hideLoading, which runs on next, on completion and on error.
     */
    private boolean mIsRequesting = false;
    private ForumListPageView mView;

    /**
     * 构造函数
     */
    @Inject
    public ForumCollectionPresenterImpl(
            @Named("forum_my_topic") UseCase forumMyTopicUseCase
            , @Named("forum_my_collection") UseCase forumMyCollectionUseCase
            , ForumDataMapper mapper) {
        mForumMyCollectionUseCase = forumMyCollectionUseCase;
        mForumMyTopicUseCase = forumMyTopicUseCase;
        mForumDataMapper = mapper;
    }

    @Override
    public void setView(ForumListPageView view) {
        mView = view;
    }

    @Override
    public void create() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void start() {
    }


    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Unsubscribing both use cases stops pending requests from delivering results after
        // destruction.
        mForumMyCollectionUseCase.unsubscribe();
        mForumMyTopicUseCase.unsubscribe();
    }

    /**
     * flag 为 2 时请求我的帖子，否则请求我的收藏
     */
    @Override
    public void getList(int flag, int lastPrivateId) {
        // A call made while a request is in flight is dropped, not queued, so the caller must ask
        // again once loading ends.
        if (!mIsRequesting) {
            mIsRequesting = true;
            final UseCaseParams params = new UseCaseParams();
            // The caller's lastPrivateId is passed to the use case as its "offset" parameter.
            params.setInt("offset", lastPrivateId);
            LogUtil.d("mLastPrivateId {}", lastPrivateId);
            if (flag == 2) {
                mForumMyTopicUseCase.execute(new TopicListSubscriber(mView), params);
            } else {
                mForumMyCollectionUseCase.execute(new TopicListSubscriber(mView), params);
            }
        }
    }

    /**
     * 显示帖子列表
     */
    private void showList(List<ForumDataBase> forumDataBaseList) {
        // A null result reaches renderList as null rather than as an empty list, so the view must
        // handle null.
        List<ForumDataBaseModel> forumDataBaseModelList = null;
        if (forumDataBaseList != null) {
            LogUtil.d("list size = {}", forumDataBaseList.size());
            forumDataBaseModelList = mForumDataMapper.transformList(forumDataBaseList);
        }
        mView.renderList(forumDataBaseModelList);
    }


    /**
     * 动态列表回调
     */
    private final class TopicListSubscriber extends DefaultSubscriber<List<ForumDataBase>> {
        /**
         * The view is held weakly so that a pending request does not keep a destroyed view alive.
         * showList still goes through the presenter's strong mView.
         */
        private final WeakReference<ForumListPageView> mForumView;

        public TopicListSubscriber(ForumListPageView view) {
            mForumView = new WeakReference<>(view);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            hideLoading();
        }

        @Override
        public void onError(Throwable exception) {
            // Errors are only logged; the view receives no list, and only hideLoading is called on
            // it.
            super.onError(exception);
            LogUtil.e(true, "onError {}", exception.getMessage());
            hideLoading();
        }

        @Override
        public void onNext(List<ForumDataBase> forumDataBaseList) {
            super.onNext(forumDataBaseList);

            LogUtil.d("list = {}", forumDataBaseList);
            showList(forumDataBaseList);
            // hideLoading can run both here and in onCompleted; running it again only re-hides the
            // loading state and clears the flag again.
            hideLoading();
        }


        /**
         * 隐藏进度条
         */
        private void hideLoading() {
            final ForumListPageView view = mForumView.get();
            if (view != null) {
                view.hideLoading();
            }
            mIsRequesting = false;
        }
    }

}
