/*
 * Loads pages of forum events through an injected use case and hands them, mapped to view models,
 * to a view. It also fetches header info and posts a notification setting through a repository it
 * builds itself. Every view call first checks that a view is set, so results that arrive before
 * setView or after destroy are dropped. The mIsRequesting flag lets only one list request run at a
 * time: getEventList sets it, and the subscriber clears it through hideViewLoading on the first
 * page, on completion or on error. The repository calls ignore the flag, so they can run alongside
 * a list request.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.forum.V1_Event_HomeInfo_Entity;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.forum.ForumEvent;
import com.ixvirio.app.feature.forum.model.mapper.ForumEventInfoMapper;
import com.ixvirio.app.feature.forum.presenter.ForumEventListPresenter;
import com.ixvirio.app.feature.forum.repository.ForumTopicRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.feature.forum.view.ForumEventListView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@PerActivity
public class ForumEventListPresenterImpl implements ForumEventListPresenter {

    /**
     * Executed with "limit" and "offset" params by both getEventList overloads; destroy
     * unsubscribes it.
     */
    private final UseCase mGetEventListUseCase;

    private final ForumEventInfoMapper mForumEventInfoMapper;

    private ForumEventListView mForumEventListView;

    /**
     * True from the moment getEventList starts a request until hideViewLoading runs; while true,
     * further getEventList calls do nothing.
     */
    private boolean mIsRequesting = false;

    @Inject
    public ForumEventListPresenterImpl(@Named("get_event_list") UseCase getEventListUseCase, ForumEventInfoMapper forumEventInfoMapper) {
        mGetEventListUseCase = getEventListUseCase;
        mForumEventInfoMapper = forumEventInfoMapper;
    }

    private boolean isAvailableView() {
        return mForumEventListView != null;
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
    public void setView(ForumEventListView view) {
        mForumEventListView = view;
    }

    @Override
    public void getEventList(int offset) {
        LogUtil.d("getEventList offset = {} mIsRequesting = {}", offset, mIsRequesting);
        // A call made while a request is in flight is dropped, not queued: if calls with offset 20
        // and then 40 arrive before any reply, only offset 20 is requested.
        if (!mIsRequesting) {
            mIsRequesting = true;
            LogUtil.d("getEventList mIsRequesting = {}", mIsRequesting);
            UseCaseParams params = new UseCaseParams();
            // Page size is fixed at 20 here; the two-argument overload lets the caller choose it.
            params.setInt("limit", 20);
            params.setInt("offset", offset);
            mGetEventListUseCase.execute(new GetEventListSubscriber(), params);
        }
    }

    @Override
    public void getEventList(int offset, int limit) {
        LogUtil.d("getEventList offset = {} limit={} mIsRequesting = {}", offset, limit, mIsRequesting);
        if (!mIsRequesting) {
            mIsRequesting = true;
            LogUtil.d("getEventList mIsRequesting = {}", mIsRequesting);
            UseCaseParams params = new UseCaseParams();
            params.setInt("limit", limit);
            params.setInt("offset", offset);
            mGetEventListUseCase.execute(new GetEventListSubscriber(), params);
        }
    }

    /**
     * Built directly rather than injected; its calls are not tied to mGetEventListUseCase, so
     * destroy does not unsubscribe them.
     */
    private ForumTopicRepository forumTopicRepository = new ForumTopicRepository(new RemoteDatasource(new ForumApi()));

    @Override
    public void get_V1_Event_HomeInfo() {

        // Only a successful reply reaches the view, through updateTopInfo; on error the view is
        // not told.
        forumTopicRepository.get_V1_Event_HomeInfo(new DefaultSubscriber<V1_Event_HomeInfo_Entity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(V1_Event_HomeInfo_Entity v1_event_homeInfo_entity) {
                super.onNext(v1_event_homeInfo_entity);
                if (isAvailableView()) {
                    mForumEventListView.updateTopInfo(v1_event_homeInfo_entity);
                }
            }
        });
    }

    @Override
    public void post_V1_Event_NotiSet(int status) {
        // The view gets notifySuccess on a reply and notifyFail on an error, each only if a view
        // is still set.
        forumTopicRepository.post_V1_Event_NotiSet(status, new DefaultSubscriber() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isAvailableView()) {
                    mForumEventListView.notifyFail();
                }
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                if (isAvailableView()) {
                    mForumEventListView.notifySuccess();
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Unsubscribing stops pending list callbacks, and clearing the view makes any later
        // repository callback skip its view call.
        mGetEventListUseCase.unsubscribe();
        mForumEventListView = null;
    }

    private void showViewLoading() {
        if (isAvailableView()) {
            mForumEventListView.showLoading();
        }
    }

    private void hideViewLoading() {
        if (isAvailableView()) {
            mForumEventListView.hideLoading();
        }
        // Cleared even when no view is set, so a request can start again after a rebind.
        mIsRequesting = false;
    }

    private void showResultInView(List<ForumEvent> forumEventList) {
        if (isAvailableView()) {
            // The mapper turns domain ForumEvent objects into the type renderEventList takes.
            mForumEventListView.renderEventList(mForumEventInfoMapper.transform(forumEventList));
        }
    }

    /**
     * Receives one page of events. onCompleted calls hideViewLoading only if onNext has not already
     * done so, so a request started from onNext is not marked finished early.
     */
    private class GetEventListSubscriber extends DefaultSubscriber<List<ForumEvent>> {
        /**
         * Set by onNext so that onCompleted knows the flag has already been cleared.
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
        public void onNext(List<ForumEvent> forumEvents) {
            super.onNext(forumEvents);
            mHandled = true;
            hideViewLoading();
            showResultInView(forumEvents);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // An error also clears the flag, so the same page can be requested again.
            hideViewLoading();
        }
    }
}
