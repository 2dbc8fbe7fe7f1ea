package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.forum.ForumDataBase;
import com.ixvirio.app.domain.model.forum.ForumEvent;
import com.ixvirio.app.domain.model.forum.ForumGroup;
import com.ixvirio.app.domain.model.forum.ForumPersonInfo;
import com.ixvirio.app.domain.model.forum.ForumReply;
import com.ixvirio.app.domain.model.forum.ForumReviewRankEntity;
import com.ixvirio.app.domain.model.forum.ForumTopic;
import com.ixvirio.app.domain.model.forum.NotifyInfo;

import java.util.List;

import rx.Observable;

/**
 * The forum's data: groups, topics, events, replies, favorites, notifications and reports.
 */
public interface ForumRepository {

    Observable<ForumTopic> getTopic(int detailId);

    Observable<ForumTopic> getTopicReview(int detailId);

    Observable<ForumReviewRankEntity> getReviewRank();

    Observable<String> postRecommend(int topicId, int result);

    Observable<List<ForumReply>> getReply(int detailId, int lastReplyId, int count, int order);

    Observable<List<ForumReply>> getTopicUserReply(int topicId, int userId);

    Observable<List<ForumReply>> getNotificationReply(int notificationId);

    Observable favor(int detailId, boolean isCollect);

    Observable<Boolean> report(int topicId, int replyId, String content);

    Observable<Boolean> deleteTopicReply(int replyId);

    Observable<List<ForumGroup>> getGroupList(int limit, int offset);

    Observable<List<ForumDataBase>> getMyTopic(int limit, int offset);

    Observable<List<ForumDataBase>> getFavorList(int limit, int offset);

    Observable<List<ForumDataBase>> getGroupTopicList(boolean fisrtLoadTopic, int categoryId, int limit, long lastUpdatedAt, int offset);

    Observable<List<ForumDataBase>> getIndexList(int limit, long lastImportTs);

    Observable<Boolean> addCheck();

    Observable<List<ForumDataBase>> getNotificationList(final int limit, final int lastPrivateId);

    Observable<Integer> getNotificationCount();

    Observable<Boolean> clearNotification();

    void clearLocalNotification();

    Observable getReplyDetails(int topicId, int replyerId1, int replyerId2);

    Observable<ForumTopic> getEvent(int eventId);

    Observable<List<ForumReply>> getEventReply(int eventId, int lastReplyId, int limit, boolean isHot);

    Observable<ForumReply> getEventNotificationReply(int notificationId);

    Observable<List<ForumEvent>> getEventList(int limit, int offset);

    Observable<ForumReply> addReply(int topicId, String content, int replyToId, int loverId);

    Observable<ForumReply> addEventReply(int eventId, String content, int loverId);

    Observable<Boolean> addKolReply(int articleId, String content);

    Observable<Boolean> favorEventReply(int eventId, int replyId, boolean isFavor);

    Observable<Boolean> deleteTopic(int topicId);

    Observable<Boolean> eventReport(int eventId, int replyId, String content);

    Observable<Boolean> deleteEventReply(int replyId);

    Observable<ForumDataBase> addTopic(String title, String content, String extInfoJson, int loverId, int groupId);

    Observable<Boolean> shareStatics(int id, int shareType, int shareChannel);

    Observable<Boolean> hasNewEvent(long last_scan_ts);

    Observable<List<ForumDataBase>> getFollowTopicList(int limit, long lastUpdateAt);

    Observable<Boolean> follow(int userId, int action);

    Observable<Boolean> isFollow(int userId);

    Observable<Boolean> hasNewFollow(long lastUpdateTs);

    Observable<NotifyInfo> getNewForumNotifyInfo(long followLastTs, long eventLastTs);

    Observable<List<ForumDataBase>> getPersonTopicList(int userId, int limit, int offset);

    Observable<List<ForumDataBase>> getPersonJoinTopicList(int userId, int limit, int offset);

    Observable<ForumPersonInfo> getPersonInfo(int userId);

    Observable<Boolean> checkShareTopic();
}
