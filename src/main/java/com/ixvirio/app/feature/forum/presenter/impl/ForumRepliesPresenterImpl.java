/*
 * Loads forum replies and event replies through injected use cases, maps them to view models and
 * pushes them to a ForumReplyView, and also sends report and favor requests. Event replies are
 * paged: getEventHotReplies sends the cursor mLastReplyId, and EventRepliesSubscriber moves it
 * forward when a page arrives. getEventHotReplies also stores mEventId, which report and favor
 * read afterwards, so they need an earlier event load. setView must run before any subscriber
 * callback, because every callback uses the view without a null check.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.model.forum.ForumReply;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import com.ixvirio.app.feature.forum.model.mapper.ForumReplyModelMapper;
import com.ixvirio.app.feature.forum.presenter.ForumRepliesPresenter;
import com.ixvirio.app.feature.forum.view.ForumReplyView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class ForumRepliesPresenterImpl implements ForumRepliesPresenter {
    private UseCase mReplyUseCase;
    private UseCase mEventRepliesUseCase;
    private UseCase mEventReportUseCase;
    private UseCase mEventFavorUseCase;

    private ForumReplyView mForumReplyView;
    private ForumReplyModelMapper mTopicReplyModelMapper;
    /**
     * Written only by getEventHotReplies and read by report and favor; it stays 0 until the first
     * event load.
     */
    private int mEventId;
    /**
     * Paging cursor: the id of the last reply in the most recent non-empty event page, sent as
     * lastReplyId on the next load-more.
     */
    private int mLastReplyId = 0;


    @Inject
    public ForumRepliesPresenterImpl(@Named("forum_reply") UseCase replyUseCase,
                                     @Named("forum_event_replies") UseCase eventRepliesUseCase,
                                     @Named("forum_event_report") UseCase eventReportUseCase,
                                     @Named("forum_event_favor") UseCase eventFavorUseCase,
                                     ForumReplyModelMapper topicReplyModelMapper
    ) {
        mReplyUseCase = replyUseCase;
        mEventRepliesUseCase = eventRepliesUseCase;
        mTopicReplyModelMapper = topicReplyModelMapper;
        mEventReportUseCase = eventReportUseCase;
        mEventFavorUseCase = eventFavorUseCase;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public int getUserId() {
        return 0;
    }

    @Override
    public void setView(ForumReplyView view) {
        mForumReplyView = view;
    }

    @Override
    public void getReplies(int topicId, int replyerId1, int replyerId2) {
        // Each call gets a new RepliesSubscriber, so results from this path are always appended to
        // the view and never replace its list.
        UseCaseParams params = new UseCaseParams();
        params.setInt("topic_id", topicId);
        params.setInt("reply_id_1", replyerId1);
        params.setInt("reply_id_2", replyerId2);
        mReplyUseCase.execute(new RepliesSubscriber(), params);
    }


    @Override
    public void getEventHotReplies(int eventId, boolean isRefresh) {
        mEventId = eventId;
        UseCaseParams params = new UseCaseParams();
        params.setInt("eventId", eventId);
        // Fixed page size of 20 replies per request.
        params.setInt("count", 20);
        params.setBoolean("isHot", true);
        //刷新
        params.setInt("lastReplyId", isRefresh ? 0 : mLastReplyId);
        // The reset must come before the subscriber is built below, so that a refresh hands it 0
        // and its results replace the list. Example: after a page ending in reply 57, a load-more
        // sends 57 and the results are appended; a refresh sends 0, clears the cursor and the list
        // is replaced. A load-more while the cursor is still 0 is also treated as a replace.
        if (isRefresh) {
            mLastReplyId = 0;
        }
        // The subscriber captures the cursor value at call time, so a later call that moves
        // mLastReplyId does not change how this response is applied.
        mEventRepliesUseCase.execute(new EventRepliesSubscriber(mLastReplyId), params);
    }

    @Override
    public void report(int replyId, String content) {
        UseCaseParams params = new UseCaseParams();
        // The event id comes from the last getEventHotReplies call rather than from a parameter.
        params.setInt("eventId", mEventId);
        params.setInt("replyId", replyId);
        params.setString("content", content);
        mEventReportUseCase.execute(new ReportSubscriber(), params);
    }

    @Override
    public void favor(ForumReplyModel data) {
        UseCaseParams params = new UseCaseParams();
        params.setInt("eventId", mEventId);
        params.setInt("lastReplyId", data.getReplyId());
        // Sends the favor flag as it is before the toggle; the model itself changes only in
        // FavorRepliesSubscriber, after a true result.
        params.setBoolean("isHot", data.isFavor());
        mEventFavorUseCase.execute(new FavorRepliesSubscriber(data), params);
    }

    /**
     * Completion and errors are ignored. Each emitted list already holds ForumReplyModel items, so
     * it is appended to the view without mapping.
     */
    private class RepliesSubscriber extends Subscriber<List<ForumReplyModel>> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(List<ForumReplyModel> forumHotTopicsModelList) {
            mForumReplyView.addReplyList(forumHotTopicsModelList);
        }
    }

    /**
     * mLastId == 0 marks a refresh or first load: results replace the view's list and an error
     * calls refreshFail. Otherwise results are appended and an error is only logged.
     */
    private class EventRepliesSubscriber extends Subscriber<List<ForumReply>> {

        private int mLastId;

        public EventRepliesSubscriber(int lastId) {
            mLastId = lastId;
        }

        @Override
        public void onCompleted() {
            LogUtil.d("onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.d(true, "onError {} ", e.getMessage());
            if (mLastId == 0) {
                mForumReplyView.refreshFail();
            }
        }

        @Override
        public void onNext(List<ForumReply> forumReplies) {
            LogUtil.d("onNext {} ", forumReplies.size());
            if (mLastId == 0) {
                mForumReplyView.refreshReplyList(mTopicReplyModelMapper.transform(forumReplies));
            } else {
                mForumReplyView.addReplyList(mTopicReplyModelMapper.transform(forumReplies));
            }
            // An empty page leaves the cursor unchanged, so the next load-more sends the same
            // lastReplyId again.
            if (!forumReplies.isEmpty()) {
                mLastReplyId = forumReplies.get(forumReplies.size() - 1).getReplyId();
            }
        }
    }

    /**
     * Only a true result reaches the view; false, errors and completion produce no view call.
     */
    private final class ReportSubscriber extends Subscriber<Boolean> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Boolean isSuccess) {
            if (isSuccess) {
                mForumReplyView.reportSuccess();
            }
        }
    }

    /**
     * On success, flips the favor flag and count on the shared model in place, then asks the view
     * to redraw that one reply by its id.
     */
    private class FavorRepliesSubscriber extends Subscriber<Boolean> {


        /**
         * This is the same object the caller passed to favor, and it is changed in place below.
         */
        private ForumReplyModel mData;

        public FavorRepliesSubscriber(ForumReplyModel data) {
            mData = data;
        }

        @Override
        public void onCompleted() {
            LogUtil.d("onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.d("onError {} ", e.getMessage());
        }

        @Override
        public void onNext(Boolean success) {
            LogUtil.d("onNext");
            // A failed favor emits false before its error and changes nothing.
            if (!success) {
                return;
            }

            // toggle the favor state and adjust the count accordingly
            if (mData.isFavor()) {
                mData.setFavor(false);
                mData.setFavorCount(mData.getFavorCount() - 1);
            } else {
                mData.setFavor(true);
                mData.setFavorCount(mData.getFavorCount() + 1);
            }

            // Example: a reply with 5 favors that is not favored becomes favored with 6. The view
            // gets only the id and redraws the reply from the changed model.
            mForumReplyView.refreshReplyList(mData.getReplyId());
        }
    }
}
