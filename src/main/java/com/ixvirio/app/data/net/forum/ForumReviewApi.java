/*
 * Wraps three reviewer endpoints of the forum as Observables, and each request sends the current
 * account's uid, read from AccountManager at call time. Requests go through the inherited
 * httpExecutor, and createUrl puts the executor's server address in front of each path. Each reply
 * is mapped straight to the entity class or String named in its call.
 */
package com.ixvirio.app.data.net.forum;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.data.entity.forum.ForumReviewEntity;
import com.ixvirio.app.domain.model.forum.ForumReviewRankEntity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class ForumReviewApi extends BaseApi {
    //请求获取社区待审核帖子
    public static final String API_FORUM_REVIEW_GET = "/xforum/v2/check/get_topic";
    //请求获取审核者等级信息
    public static final String API_FORUM_REVIEW_INFO = "/xforum/v2/check/get_profile";
    //提交审核结果
    public static final String API_FORUM_REVIEW_REPORT = "/xforum/v2/check/do_check";

    @Inject
    public ForumReviewApi() {
    }

    @Override
    protected String createUrl(String api) {
        // The path constants already start with a slash, so the server address and path are joined
        // as they are, with no separator added.
        return httpExecutor.getServerAddress() + api;
    }

    /**
     * These are the values for the result argument of postRecommend: 1 means not recommended and 2
     * means recommended.
     */
    public final static int NO_RECOMMEND = 1;//不推荐
    public final static int RECOMMEND = 2;//推荐

    /**
     * 获取社区待审核帖子
     */
    public Observable<ForumReviewEntity> getTopicReview(int detailId) {
        Map params = new HashMap();
        // The uid comes from the logged-in account when the method is called, not when the
        // Observable is subscribed.
        params.put("uid", AccountManager.getAccount().getUid());
        return httpExecutor.postWithObservable(createUrl(API_FORUM_REVIEW_GET), params,
                ForumReviewEntity.class, false, true);
    }

    /**
     * 获取审核者等级信息
     */
    public Observable<ForumReviewRankEntity> getReviewInfo() {
        Map params = new HashMap();
        params.put("uid", AccountManager.getAccount().getUid());
        return httpExecutor.getWithObservable(createUrl(API_FORUM_REVIEW_INFO), params,
                ForumReviewRankEntity.class, false, false);
    }

    /**
     * 提交审核推荐结果
     */
    public Observable<String> postRecommend(int topicId, int result) {
        Map params = new HashMap();
        params.put("uid", AccountManager.getAccount().getUid());
        params.put("topic_id", topicId);
        // Pass NO_RECOMMEND or RECOMMEND. The value is sent as the given int.
        params.put("result", result);//1 不推荐；2 推荐；
        return httpExecutor.postWithObservable(createUrl(API_FORUM_REVIEW_REPORT), params,
                String.class, false, true);
    }


}
