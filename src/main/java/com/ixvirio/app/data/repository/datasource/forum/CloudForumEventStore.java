/*
 * Event detail and event reply operations backed by seven injected network APIs, one per kind of
 * operation. Each method forwards its arguments to a single API and returns that API's Observable
 * directly, so work happens only when a caller subscribes, and errors surface through that
 * Observable. Unlike the other cloud stores here, this class implements no interface, so callers
 * depend on it directly.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.entity.forum.ForumRepliesEntity;
import com.ixvirio.app.data.entity.forum.ForumTopicEntity;
import com.ixvirio.app.data.net.forum.EventFavorReplyApi;
import com.ixvirio.app.data.net.forum.EventRepliesApi;
import com.ixvirio.app.data.net.forum.EventReplyDeleteApi;
import com.ixvirio.app.data.net.forum.EventReportApi;
import com.ixvirio.app.data.net.forum.ForumEventApi;
import com.ixvirio.app.data.net.forum.ForumNotificationEventReplyApi;
import com.ixvirio.app.data.net.forum.ForumReplyEventApi;

import java.util.List;

import rx.Observable;

public class CloudForumEventStore{

    private final ForumEventApi mForumEventApi;
    private final EventRepliesApi mEventRepliesApi;
    private final EventFavorReplyApi mEventFavorReplyApi;
    private final EventReportApi mEventReportApi;
    private final EventReplyDeleteApi mEventReplyDeleteApi;
    private final ForumReplyEventApi mForumReplyEventApi;
    private final ForumNotificationEventReplyApi mForumNotificationEventReplyApi;

    /**
     * Arguments are stored by position; the second parameter, named forumEventReplyApi, becomes
     * the replies list API.
     */
    public CloudForumEventStore(ForumEventApi forumEventApi, EventRepliesApi forumEventReplyApi, EventFavorReplyApi eventFavorReplyApi, EventReportApi eventReportApi, EventReplyDeleteApi eventReplyDeleteApi, ForumReplyEventApi forumReplyEventApi, ForumNotificationEventReplyApi forumNotificationEventReplyApi) {
        mForumEventApi = forumEventApi;
        mEventRepliesApi = forumEventReplyApi;
        mEventFavorReplyApi = eventFavorReplyApi;
        mEventReportApi = eventReportApi;
        mEventReplyDeleteApi = eventReplyDeleteApi;
        mForumReplyEventApi = forumReplyEventApi;
        mForumNotificationEventReplyApi = forumNotificationEventReplyApi;
    }

    /**
     * 获取活动详情
     *
     * @param eventId 活动ID
     * @return 活动详情
     */
    public Observable<ForumTopicEntity> getEvent(int eventId) {
        return mForumEventApi.getEvent(eventId);
    }

    /**
     * 获取活动留言列表
     *
     * @param eventId     活动id
     * @param lastReplyId 上次获取的最后一个回复的ID
     * @param limit       数量
     * @param isHot       是否热门
     * @return 返回活动回复列表
     */
    public Observable<List<ForumRepliesEntity>> getEventReply(int eventId, int lastReplyId, int limit, boolean isHot) {
        // Paging is by cursor rather than offset: the caller passes the ID of the last reply it
        // already holds, and isHot is forwarded unchanged.
        return mEventRepliesApi.getEventReply(eventId, lastReplyId, limit, isHot);
    }

    /**
     * 获取通知内容
     */
    public Observable<ForumRepliesEntity> getEventReply(int notificationId) {
        // This overload takes a single int, so it goes to the notification API rather than the
        // replies list and emits one reply entity instead of a list.
        return mForumNotificationEventReplyApi.getReply(notificationId);
    }

    /**
     * 赞或取消赞活动留言
     *
     * @param eventId 活动id
     * @param replyId 回复id
     * @param isFavor 是否赞
     * @return 成功与否
     */
    public Observable<Boolean> favorEventReply(int eventId, int replyId, boolean isFavor) {
        // One call serves both directions; favoring and unfavoring differ only in the isFavor
        // flag, which is forwarded as is.
        return mEventFavorReplyApi.favorEventReply(eventId, replyId, isFavor);
    }

    /**
     * 举报操作
     *
     * @param eventId 活动id
     * @param replyId 留言id
     * @param content 举报理由
     * @return 成功与否
     */
    public Observable<Boolean> report(int eventId, int replyId, String content) {
        return mEventReportApi.report(eventId,replyId,content);
    }


    public Observable<Boolean> delete(int replyId) {
        // Deletes by reply ID alone, with no event ID, unlike favor and report, which take both.
        return mEventReplyDeleteApi.delete(replyId);
    }

    /**
     * 添加回复
     *
     * @param eventId 活动id
     * @param content 回复内容
     * @param loverId 情侣id
     * @return 是否成功
     */
    public Observable<ForumRepliesEntity> addEventRepley(int eventId, String content, int loverId) {
        // Emits the created reply entity from the reply API; loverId is forwarded untouched
        // alongside the content.
        return mForumReplyEventApi.addEventReply(eventId, content, loverId);
    }


}
