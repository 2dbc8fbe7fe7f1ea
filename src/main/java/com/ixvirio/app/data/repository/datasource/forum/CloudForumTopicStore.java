/*
 * Forum topic operations backed by twelve injected network APIs covering detail, review,
 * favorites, reports, deletion, replies, notification replies and share tracking. Nearly every
 * method forwards its arguments to one API and returns that Observable directly, so requests run
 * only on subscription and failures reach the caller through onError. Two methods reshape
 * arguments on the way: collectTopic turns its Boolean into a number, and getForumReply reorders
 * its parameters. No state is shared between calls beyond the API references set in the
 * constructor.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.entity.forum.ForumRepliesEntity;
import com.ixvirio.app.data.entity.forum.ForumReviewEntity;
import com.ixvirio.app.data.entity.forum.ForumTopicEntity;
import com.ixvirio.app.data.net.forum.CollectApi;
import com.ixvirio.app.data.net.forum.ForumNotificationTopicReplyApi;
import com.ixvirio.app.data.net.forum.ForumReplyApi;
import com.ixvirio.app.data.net.forum.ForumReviewApi;
import com.ixvirio.app.data.net.forum.ForumShareStatisticsApi;
import com.ixvirio.app.data.net.forum.ForumTopicApi;
import com.ixvirio.app.data.net.forum.ForumTopicDeleteApi;
import com.ixvirio.app.data.net.forum.RepliesDetailApi;
import com.ixvirio.app.data.net.forum.TopicRepliesApi;
import com.ixvirio.app.data.net.forum.TopicRepliesDeleteApi;
import com.ixvirio.app.data.net.forum.TopicReportApi;
import com.ixvirio.app.data.net.forum.TopicUserRepliesApi;
import com.ixvirio.app.domain.model.forum.ForumReviewRankEntity;

import java.util.List;

import rx.Observable;

/**
 * 论坛主题网络接口
 *
 */
public class CloudForumTopicStore implements ForumTopicStore {


    private final ForumTopicApi mForumTopicApi;
    private final TopicRepliesApi mTopicRepliesApi;
    private final TopicRepliesDeleteApi mTopicRepliesDeleteApi;
    private final TopicReportApi mTopicReportApi;
    private final CollectApi mCollectApi;
    private final RepliesDetailApi mRepliesDetailApi;
    private final ForumReplyApi mForumReplyApi;
    private final ForumTopicDeleteApi mForumTopicDeleteApi;
    private final ForumNotificationTopicReplyApi mForumNotificationTopicReplyApi;
    private final ForumShareStatisticsApi mForumShareStatisticsAPI;
    private final TopicUserRepliesApi mTopicUserRepliesApi;
    private final ForumReviewApi mForumReviewApi;

    public CloudForumTopicStore(ForumTopicApi forumTopicApi, TopicRepliesApi topicRepliesApi, TopicRepliesDeleteApi topicRepliesDeleteApi, TopicReportApi topicReportApi, CollectApi collectApi, RepliesDetailApi repliesDetailApi, ForumReplyApi forumReplyApi, ForumTopicDeleteApi forumTopicDeleteApi, ForumNotificationTopicReplyApi forumNotificationTopicReplyApi, ForumShareStatisticsApi forumShareStatisticsApi, TopicUserRepliesApi topicUserRepliesApi, ForumReviewApi forumReviewApi) {
        mForumTopicApi = forumTopicApi;
        mTopicRepliesApi = topicRepliesApi;
        mTopicRepliesDeleteApi = topicRepliesDeleteApi;
        mTopicReportApi = topicReportApi;
        mCollectApi = collectApi;
        mRepliesDetailApi = repliesDetailApi;
        mForumReplyApi = forumReplyApi;
        mForumTopicDeleteApi = forumTopicDeleteApi;
        mForumNotificationTopicReplyApi = forumNotificationTopicReplyApi;
        mForumShareStatisticsAPI = forumShareStatisticsApi;
        mTopicUserRepliesApi = topicUserRepliesApi;
        mForumReviewApi = forumReviewApi;
    }

    /**
     * 获取主题详情
     *
     * @param detailId 主题id
     * @return 主题详情
     */
    @Override
    public Observable<ForumTopicEntity> getTopic(int detailId) {
        return mForumTopicApi.getTopic(detailId);
    }

    @Override
    public Observable<ForumReviewEntity> getTopicReview(int detailId) {
        // Review data comes from the review API, not the topic API that serves getTopic, although
        // both take the same ID.
        return mForumReviewApi.getTopicReview(detailId);
    }

    @Override
    public Observable<ForumReviewRankEntity> getReviewRank() {
        // Takes no ID; the review API's getReviewInfo supplies the rank data.
        return mForumReviewApi.getReviewInfo();
    }

    @Override
    public Observable<String> postRecommend(int topicId, int result) {
        // Both ints pass through unchanged, and the result is the API's String, not a Boolean like
        // the other write calls.
        return mForumReviewApi.postRecommend(topicId,result);
    }

    /**
     * 收藏/取消收藏
     * @param topicId 主题id
     * @param isCollect 是否收藏
     */
    @Override
    public Observable<Boolean> collectTopic(int topicId,boolean isCollect){
        // The second argument is always the constant 1, and the flag is inverted into a number:
        // isCollect true sends 0 and false sends 1. Changing either value changes what the server
        // is asked to do.
        return mCollectApi.favor(topicId,1,isCollect? 0:1);
    }

    /**
     * 举报操作
     *
     * @param topicId 主题id
     * @param replyId 留言id
     * @param reason  举报理由
     * @return 成功与否
     */
    @Override
    public Observable<Boolean> report(int topicId, int replyId, String reason) {
        return mTopicReportApi.report(topicId,replyId,reason);
    }

    /**
     * 删除主题操作接口
     *
     * @param topicId 主题id
     * @return 成功与否
     */
    @Override
    public Observable<Boolean> deleteTopic(int topicId) {
        return mForumTopicDeleteApi.delete(topicId);
    }



    /**
     * 获取回复列表
     *
     * @param topicId        主题id
     * @param lastReplyId     上次获取的最后一个回复的ID
     * @param limit         获取数量
     * @param order         排序方式
     * @return  列表
     */
    @Override
    public Observable<List<ForumRepliesEntity>> getForumReply(int topicId, int lastReplyId, int limit, int order) {
        // The API takes order second, before lastReplyId and limit, so this call reorders the
        // arguments. For topic 5, last reply 100, limit 20 and order 1, it sends 5, 1, 100, 20.
        // Keep this mapping when editing either signature.
        return mTopicRepliesApi.getTopicReplies(topicId,order,lastReplyId,limit);
    }

    /**
     * 获取回复列表
     *
     * @param topicId        主题id
     * @param userReplyId     用户id
     * @return  列表
     */
    @Override
    public Observable<List<ForumRepliesEntity>> getTopicUserReply(int topicId,int userReplyId) {
        // Fetches replies for the given user reply ID within a topic from a separate API, with no
        // paging arguments.
        return mTopicUserRepliesApi.getUserTopicReplies(topicId,userReplyId);
    }

    /**
     * 检测分享任务完成
     *
     * @return  是否成功
     */
    @Override
    public Observable<Boolean> checkShareTopic() {
        // Served by the topic API rather than by the share statistics API that shareStatics uses.
        return mForumTopicApi.checkShareTopic();
    }

    /**
     * 获取通知内容
     */
    @Override
    public Observable<List<ForumRepliesEntity>> getForumReply(int notificationId) {
        // Unlike the event store's notification lookup, this overload emits a list of replies
        // rather than a single reply.
        return mForumNotificationTopicReplyApi.getReply(notificationId);
    }


    /**
     * 删除回复
     *
     * @param replyId 回复id
     * @return 成功与否
     */
    @Override
    public Observable<Boolean> deleteReply(int replyId) {
        return mTopicRepliesDeleteApi.delete(replyId);
    }

    /**
     * 获取回复信息
     */
    @Override
    public Observable<Boolean> getReplyDetails(int topicId, int replyerId1, int replyerId2) {
        // The topic ID and both replier IDs go through in order; the result is only a Boolean, not
        // reply data.
        return mRepliesDetailApi.getReply(topicId,replyerId1,replyerId2);
    }

    /**
     * 添加回复
     *
     * @param topicId   主题id
     * @param content   回复内容
     * @param replyToId 回复目标id
     * @param loverId   情侣id
     * @return 是否成功
     */
    @Override
    public Observable<ForumRepliesEntity> addReply(int topicId, String content, int replyToId,int loverId) {
        // replyToId and loverId pass through unchanged, and the created reply entity is emitted
        // rather than a Boolean.
        return mForumReplyApi.addReply(topicId,content,replyToId,loverId);
    }

    /**
     * 主题分享统计
     *
     * @param id           分享对象ID
     * @param shareType    分享类型
     * @param shareChannel 分享渠道
     * @return boolean 是否成功
     */
    @Override
    public Observable<Boolean> shareStatics(int id, int shareType, int shareChannel) {
        // All three ints are forwarded in the same order; no mapping of share type or channel
        // happens here.
        return mForumShareStatisticsAPI.shareStatics(id, shareType, shareChannel);
    }
}
