package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.entity.forum.ForumRepliesEntity;
import com.ixvirio.app.data.entity.forum.ForumReviewEntity;
import com.ixvirio.app.data.entity.forum.ForumTopicEntity;
import com.ixvirio.app.domain.model.forum.ForumReviewRankEntity;

import java.util.List;

import rx.Observable;

/**
 * A forum topic, its replies, and what a reader does with them.
 */
public interface ForumTopicStore {

    Observable<ForumTopicEntity> getTopic(int detailId);

    Observable<ForumReviewEntity> getTopicReview(int detailId);

    Observable<ForumReviewRankEntity> getReviewRank();

    Observable<String> postRecommend(int topicId, int result);

    Observable<Boolean> collectTopic(int topicId,boolean isCollect);

    Observable<Boolean> report(int topicId, int replyId, String reason);

    Observable<Boolean> deleteTopic(int topicId);

    Observable<List<ForumRepliesEntity>> getForumReply(int topicId, int lastReplyId, int limit, int order);

    Observable<List<ForumRepliesEntity>> getTopicUserReply(int topicId,int userReplyId);

    Observable<Boolean> checkShareTopic();

    Observable<List<ForumRepliesEntity>> getForumReply(int notificationId);

    Observable<Boolean> deleteReply(int replyId);

    Observable<Boolean> getReplyDetails(int topicId, int replyerId1, int replyerId2);

    Observable<ForumRepliesEntity> addReply(int topicId, String content, int replyToId,int loverId);

    Observable<Boolean> shareStatics(int id, int shareType, int shareChannel);
}
