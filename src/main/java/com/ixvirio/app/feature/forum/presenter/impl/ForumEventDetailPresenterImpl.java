/*
 * Drives a forum event detail screen by running asynchronous use cases, one subscriber per
 * request, and pushing the mapped results to the attached ForumEventView. Loading runs as a chain:
 * getEvent fetches the topic, then either a single notification reply or the hot replies. The
 * hot-reply subscriber in turn requests the first page of ordinary replies. The fields mEventId,
 * mLastReplyId, isRefresh and mHotRelpyCount are written by these callbacks and read by later
 * requests, so setView and getEvent must run before the reply, favor, report and share calls.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.interactor.forum.ForumShareStaticsUseCase;
import com.ixvirio.app.domain.model.forum.ForumReply;
import com.ixvirio.app.domain.model.forum.ForumTopic;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.DividerItemModel;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import com.ixvirio.app.feature.forum.model.mapper.ForumReplyModelMapper;
import com.ixvirio.app.feature.forum.model.mapper.TopicModelMapper;
import com.ixvirio.app.feature.forum.presenter.ForumEventDetailPresenter;
import com.ixvirio.app.feature.forum.view.ForumEventView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class ForumEventDetailPresenterImpl implements ForumEventDetailPresenter{
    /**
     * Cap on the hot replies shown inline. A longer hot response is cut to this many entries and
     * followed by a clickable divider instead of a plain one.
     */
    public static final int MAX_HOT_REPLY_COUNT = 10;
    private final UseCase mEventUseCase;
    private final UseCase mEventRepliesUseCase;
    private final UseCase mEventFavorUseCase;
    private final UseCase mEventReportUseCase;
    private final UseCase mForumShareStaticsUseCase;
    private final UseCase mEventReplyDeleteUseCase;
    private final TopicModelMapper mTopicModelMapper;
    private final ForumReplyModelMapper mTopicReplyModelMapper;
    private final UseCase mForumEventNotificationReplyUseCase;
    /**
     * Set only by getEvent and sent as the event or share id by getReply, favor, report and
     * shareStatics, so those calls depend on getEvent having run first.
     */
    private int mEventId;
    /**
     * Paging cursor for ordinary replies. It moves to the last reply id of each non-empty page and
     * is reset to 0 when hot replies arrive.
     */
    private int mLastReplyId = 0;
    private ForumEventView mForumEventView;
    /**
     * Load guard set by getEvent and cleared at whichever step ends the chain, on success or
     * error. getEvent calls made while it is set are dropped.
     */
    private boolean isRefresh = false;
    /**
     * Hot replies shown plus one for the divider added after them. It stays 0 until a non-empty
     * hot page arrives and keeps its old value after an empty one.
     */
    private int mHotRelpyCount = 0;

    @Inject
    public ForumEventDetailPresenterImpl(@Named("forum_event") UseCase eventUseCase,
                                         TopicModelMapper topicModelMapper,
                                         @Named("forum_event_replies") UseCase eventRepliesUseCase,
                                         ForumReplyModelMapper topicReplyModelMapper,
                                         @Named("forum_event_favor") UseCase eventFavorUseCase,
                                         @Named("forum_event_report") UseCase eventReportUseCase,
                                         @Named("forum_event_replyDelete") UseCase eventReplyDeleteUseCase,
                                         @Named("event_notification_reply") UseCase forumEventNotificationReplyUseCase,
                                         @Named("forum_share_statics") UseCase forumShareStaticsUseCase) {
        mEventUseCase = eventUseCase;
        mEventRepliesUseCase = eventRepliesUseCase;
        mEventFavorUseCase = eventFavorUseCase;
        mEventReportUseCase = eventReportUseCase;
        mEventReplyDeleteUseCase = eventReplyDeleteUseCase;
        mTopicModelMapper = topicModelMapper;
        mTopicReplyModelMapper = topicReplyModelMapper;
        mForumEventNotificationReplyUseCase = forumEventNotificationReplyUseCase;
        mForumShareStaticsUseCase = forumShareStaticsUseCase;
    }


    @Override
    public void setView(ForumEventView view) {
        mForumEventView = view;
    }

    @Override
    public void getEvent(int eventId,int notificationId) {
        LogUtil.d("notificationId:{} ",notificationId);
        // Drops the call while an earlier load chain is still running; only a subscriber later in
        // the chain clears the flag.
        if (isRefresh) {
            return;
        }
        isRefresh = true;
        mEventId = eventId;
        UseCaseParams params = new UseCaseParams();
        params.setInt("event_id", eventId);
        mEventUseCase.execute(new EventSubscriber(notificationId), params);
    }

    @Override
    public void getReply(boolean isHot, boolean isRefresh) {
        // Requests pages of 20 replies. A refresh starts from cursor 0; otherwise the page
        // continues after mLastReplyId. The isRefresh parameter shadows the field and only picks
        // the cursor and whether the subscriber replaces or appends.
        UseCaseParams params = new UseCaseParams();
        params.setInt("eventId", mEventId);
        params.setInt("count", 20);
        params.setBoolean("isHot", isHot);
        params.setInt("lastReplyId", isRefresh ? 0 : mLastReplyId);
        mEventRepliesUseCase.execute(new EventRepliesSubscriber(isHot, isRefresh), params);
    }

    private void getNotificationReply(int notificationId){
        UseCaseParams params = new UseCaseParams();
        params.setInt("notification_id", notificationId);
        mForumEventNotificationReplyUseCase.execute(new NotificationSubscriber(),params);
    }

    @Override
    public void favor(ForumReplyModel data) {
        UseCaseParams params = new UseCaseParams();
        params.setInt("eventId", mEventId);
        params.setInt("lastReplyId", data.getReplyId());
        params.setBoolean("isHot", data.isFavor());
        mEventFavorUseCase.execute(new FavorRepliesSubscriber(data), params);
    }

    @Override
    public void report(int replyId, String content) {
        UseCaseParams params = new UseCaseParams();
        params.setInt("eventId", mEventId);
        params.setInt("replyId", replyId);
        params.setString("content", content);
        mEventReportUseCase.execute(new ReportSubscriber(), params);
    }

    @Override
    public void deleteReply(ForumReplyModel model) {
        UseCaseParams params = new UseCaseParams();
        params.setInt("reply_id", model.getReplyId());
        mEventReplyDeleteUseCase.execute(new DeleteReplySubscriber(model), params);
    }

    @Override
    public int getHotReplyCount() {
        return mHotRelpyCount;
    }

    /**
     * 热门话题分享统计
     */
    @Override
    public void shareStatics(int channel){
        UseCaseParams params = new UseCaseParams();
        params.setInt("share_id", mEventId);
        params.setInt("share_type", ForumShareStaticsUseCase.SHARE_TYPE_EVENT);
        params.setInt("share_channel", channel);
        // No view update follows this request; the subscriber only consumes the response.
        mForumShareStaticsUseCase.execute(new DefaultSubscriber(), params);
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

    /**
     * Each subscriber dereferences mForumEventView, so all seven use cases are unsubscribed before
     * the view reference is dropped.
     */
    @Override
    public void destroy() {
        mEventUseCase.unsubscribe();
        mEventRepliesUseCase.unsubscribe();
        mEventFavorUseCase.unsubscribe();
        mEventReportUseCase.unsubscribe();
        mForumEventNotificationReplyUseCase.unsubscribe();
        mEventReplyDeleteUseCase.unsubscribe();
        mForumShareStaticsUseCase.unsubscribe();
        mForumEventView = null;
    }


    /**
     * Shows the topic, then continues with replies only when totalCount is positive. A
     * notification id of -1 requests the hot replies; any other id fetches that single reply
     * instead. With zero replies the chain ends here and the guard is released.
     */
    private class EventSubscriber extends Subscriber<ForumTopic> {
        private int mNotificationId;
        public EventSubscriber(int notificationId) {
            mNotificationId = notificationId;
        }

        @Override
        public void onCompleted() {
            LogUtil.d("onCompleted  ");
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.d("onError {} ", e.getMessage());
            // The view is told of the failure and the guard is released, so getEvent can be
            // retried.
            mForumEventView.refreshFail();
            isRefresh = false;
        }

        @Override
        public void onNext(ForumTopic forumTopic) {
            LogUtil.d("onNext {} ", forumTopic.getTotalCount());
            mForumEventView.refreshList(mTopicModelMapper.transform(forumTopic));
            if (forumTopic.getTotalCount() > 0) {
                if (-1 == mNotificationId) {
                    getReply(true, true);
                }else {
                    getNotificationReply(mNotificationId);
                }
            } else {
                isRefresh = false;
            }
        }
    }

    /**
     * Ends the notification branch of the getEvent chain: it releases the guard, then shows the
     * single reply followed by a type-5 divider. No further reply page is requested here.
     */
    private class NotificationSubscriber extends Subscriber<ForumReply>{

        @Override
        public void onCompleted() {
            LogUtil.d("onCompleted  ");
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.e("onError {} ", e.getMessage());
            mForumEventView.refreshFail();
            isRefresh = false;
        }

        @Override
        public void onNext(ForumReply forumReply) {
            LogUtil.d("onNext {} ",forumReply.getName());
            isRefresh = false;
            mForumEventView.refreshReply(mTopicReplyModelMapper.transform(forumReply));
            DividerItemModel divider = new DividerItemModel(5);
            divider.setmText(mForumEventView.getContext().getResources().getString(R.string.forum_item_event_reply_all));
            mForumEventView.addDivider(divider);
        }
    }

    /**
     * Handles both hot and ordinary reply pages; mIsHot and mIsRefresh are captured per request,
     * so concurrent requests keep their own mode.
     */
    private class EventRepliesSubscriber extends Subscriber<List<ForumReply>> {
        private boolean mIsHot;
        private boolean mIsRefresh;

        public EventRepliesSubscriber(boolean isHot, boolean isRefresh) {
            mIsHot = isHot;
            mIsRefresh = isRefresh;
        }

        @Override
        public void onCompleted() {
            LogUtil.d("onCompleted  ");

        }

        @Override
        public void onError(Throwable e) {
            // On error, null goes to addReplyList and the guard is released; the hot-to-ordinary
            // chaining does not happen.
            LogUtil.d(true, "onError {} ", e.getMessage());
            mForumEventView.addReplyList(null);
            isRefresh = false;
        }

        @Override
        public void onNext(List<ForumReply> list) {
            LogUtil.d("onNext {} {}", isRefresh,list.size());
            isRefresh = false;
            // Example: 15 hot replies show the first 10, a clickable "more" divider and those 10
            // ids, with a count of 11. 3 hot replies show all 3 and a non-clickable divider, with
            // a count of 4. An empty list shows nothing.
            if (mIsHot) {
                if (list.size() > MAX_HOT_REPLY_COUNT) {
                    mForumEventView.refreshReplyList(mTopicReplyModelMapper.transform(list.subList(0, MAX_HOT_REPLY_COUNT)));
                    DividerItemModel divider = new DividerItemModel(4);
                    divider.setClickable(true);
                    divider.setmText(mForumEventView.getContext().getResources().getString(R.string.forum_item_event_more_hot_reply));
                    mForumEventView.addDivider(divider);
                    final int count = list.subList(0, MAX_HOT_REPLY_COUNT).size();
                    final ArrayList<Integer> hotReplyIds = new ArrayList<>();
                    // The ten rows shown plus their divider.
                    mHotRelpyCount = MAX_HOT_REPLY_COUNT + 1;
                    for (int i = 0; i < count; i++) {
                        hotReplyIds.add(list.get(i).getReplyId());
                    }
                    mForumEventView.setHotReplyIds(hotReplyIds);
                } else {
                    if (list.size() > 0) {
                        mForumEventView.refreshReplyList(mTopicReplyModelMapper.transform(list));
                        DividerItemModel divider = new DividerItemModel(4);
                        divider.setClickable(false);
                        divider.setmText(mForumEventView.getContext().getResources().getString(R.string.forum_item_event_hot_reply_above));
                        mForumEventView.addDivider(divider);
                        mHotRelpyCount = list.size() + 1;
                    }
                }
                // Ordinary replies always start from cursor 0 after the hot section. If hot
                // replies exist, the first page is appended under them; if none exist, it replaces
                // the list.
                mLastReplyId = 0;
                if (list.size() > 0) {
                    getReply(false, false);
                }else{
                    getReply(false, true);
                }
            } else {
                if (mIsRefresh) {
                    mForumEventView.refreshReplyList(mTopicReplyModelMapper.transform(list));
                } else {
                    mForumEventView.addReplyList(mTopicReplyModelMapper.transform(list));
                }
                if (!list.isEmpty()) {
                    // Only a non-empty page moves the cursor, so an empty page leaves the next
                    // request at the same position.
                    mLastReplyId = list.get(list.size() - 1).getReplyId();
                }
            }
        }
    }

    /**
     * Only a true value marks the reply as favored in the view; errors are ignored.
     */
    private class FavorRepliesSubscriber extends Subscriber<Boolean> {
        private ForumReplyModel mData;

        public FavorRepliesSubscriber(ForumReplyModel data) {
            this.mData = data;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Boolean success) {
            if (success) {
                mForumEventView.setFavorSuccess(mData.getReplyId());
            }
        }
    }

    /**
     * Tells the view about success only on a true result; errors are only logged.
     */
    private final class ReportSubscriber extends Subscriber<Boolean> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.e("onError {}", e.getMessage());
        }

        @Override
        public void onNext(Boolean success) {
            LogUtil.d("onNext {}", success);
            if (success) {
                mForumEventView.reportSuccess();
            }
        }
    }

    /**
     * Removes the reply from the view only on a true result, using the same model given to
     * deleteReply; errors leave it shown.
     */
    private final class DeleteReplySubscriber extends Subscriber<Boolean> {
        private ForumReplyModel mModel;

        public DeleteReplySubscriber(ForumReplyModel model) {
            this.mModel = model;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(Boolean success) {
            if (success) {
                mForumEventView.deleteReply(mModel);
            }
        }
    }
}
