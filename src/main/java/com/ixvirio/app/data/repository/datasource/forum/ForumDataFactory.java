/*
 * Singleton factory that builds the cloud-backed forum data stores from network API objects
 * supplied by dependency injection. The constructor receives the context, parameter processor and
 * error proxy. Each API reaches a protected field through field injection, which runs after the
 * constructor. The create methods therefore rely on getting the factory from the injector, which
 * completes both steps. Each call to a create method returns a new store that is given only the
 * APIs it uses, and the factory caches no store.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.net.forum.CollectApi;
import com.ixvirio.app.data.net.forum.EventFavorReplyApi;
import com.ixvirio.app.data.net.forum.EventRepliesApi;
import com.ixvirio.app.data.net.forum.EventReplyDeleteApi;
import com.ixvirio.app.data.net.forum.EventReportApi;
import com.ixvirio.app.data.net.forum.ForumEventApi;
import com.ixvirio.app.data.net.forum.ForumEventListApi;
import com.ixvirio.app.data.net.forum.ForumFollowApi;
import com.ixvirio.app.data.net.forum.ForumGroupApi;
import com.ixvirio.app.data.net.forum.ForumHasNewEventApi;
import com.ixvirio.app.data.net.forum.ForumIndexListApi;
import com.ixvirio.app.data.net.forum.ForumMyFavorApi;
import com.ixvirio.app.data.net.forum.ForumMyTopicsApi;
import com.ixvirio.app.data.net.forum.ForumNotificationApi;
import com.ixvirio.app.data.net.forum.ForumNotificationEventReplyApi;
import com.ixvirio.app.data.net.forum.ForumNotificationTopicReplyApi;
import com.ixvirio.app.data.net.forum.ForumPersonApi;
import com.ixvirio.app.data.net.forum.ForumPostApi;
import com.ixvirio.app.data.net.forum.ForumReplyApi;
import com.ixvirio.app.data.net.forum.ForumReplyEventApi;
import com.ixvirio.app.data.net.forum.ForumReplyKolApi;
import com.ixvirio.app.data.net.forum.ForumReviewApi;
import com.ixvirio.app.data.net.forum.ForumShareStatisticsApi;
import com.ixvirio.app.data.net.forum.ForumTopicApi;
import com.ixvirio.app.data.net.forum.ForumTopicDeleteApi;
import com.ixvirio.app.data.net.forum.ForumTopicListApi;
import com.ixvirio.app.data.net.forum.RepliesDetailApi;
import com.ixvirio.app.data.net.forum.TopicRepliesApi;
import com.ixvirio.app.data.net.forum.TopicRepliesDeleteApi;
import com.ixvirio.app.data.net.forum.TopicReportApi;
import com.ixvirio.app.data.net.forum.TopicUserRepliesApi;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ForumDataFactory {

    private final Context mContext;
    private final XeaHttpParamsProcessor mXeaHttpParamsProcessor;
    private final HttpErrorProcessProxy mHttpErrorProcessProxy;

    /**
     * Field injection fills these after the constructor returns, which is why they are non-private
     * and not final.
     */
    @Inject
    protected ForumGroupApi mForumGroupApi;
    @Inject
    protected ForumTopicApi mForumTopicApi;
    @Inject
    protected ForumPostApi mForumPostApi;
    @Inject
    protected TopicRepliesApi mTopicRepliesApi;
    @Inject
    protected ForumEventApi mForumEventApi;
    @Inject
    protected EventRepliesApi mEventRepliesApi;
    @Inject
    protected EventFavorReplyApi mEventFavorReplyApi;
    @Inject
    protected EventReportApi mEventReportApi;
    @Inject
    protected EventReplyDeleteApi mEventReplyDeleteApi;
    @Inject
    protected TopicRepliesDeleteApi mRepliesDeleteApi;
    @Inject
    protected TopicReportApi mReportApi;
    @Inject
    protected CollectApi mFavorApi;
    @Inject
    protected RepliesDetailApi mRepliesDetailApi;
    @Inject
    protected ForumEventListApi mForumEventListApi;
    @Inject
    protected ForumReplyEventApi mForumReplyEventApi;
    @Inject
    protected ForumReplyApi mForumReplyApi;
    @Inject
    protected ForumReplyKolApi mForumReplyKolApi;
    @Inject
    protected ForumTopicListApi mForumTopicListApi;
    @Inject
    protected ForumTopicDeleteApi mForumTopicDeleteApi;
    @Inject
    protected ForumNotificationApi forumNotificationApi;
    @Inject
    protected ForumNotificationEventReplyApi mForumNotificationEventReplyApi;
    @Inject
    protected ForumNotificationTopicReplyApi mForumNotificationTopicReplyApi;
    @Inject
    protected ForumMyTopicsApi mForumMyTopicsApi;
    @Inject
    protected ForumMyFavorApi mForumMyFavorApi;
    @Inject
    protected ForumPersonApi forumPersonApi;
    @Inject
    protected ForumShareStatisticsApi mForumShareStatisticsAPI;
    @Inject
    protected TopicUserRepliesApi mTopicUserRepliesApi;
    @Inject
    protected ForumHasNewEventApi forumHasNewEventApi;
    @Inject
    protected ForumIndexListApi mForumIndexListApi;
    @Inject
    protected ForumReviewApi mForumReviewApi;
    @Inject
    protected ForumFollowApi mForumFollowApi;

    @Inject
    public ForumDataFactory(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        mContext = context;
        mXeaHttpParamsProcessor = xeaHttpParamsProcessor;
        mHttpErrorProcessProxy = httpErrorProcessProxy;
        LogUtil.d("mForumGroupApi = {}", mForumGroupApi);
        LogUtil.d("mForumTopicApi = {}", mForumTopicApi);
        LogUtil.d("mForumPostApi = {}", mForumPostApi);
        LogUtil.d("mTopicRepliesApi = {}", mTopicRepliesApi);
        LogUtil.d("mForumEventApi = {}", mForumEventApi);
        LogUtil.d("mEventRepliesApi = {}", mEventRepliesApi);
        LogUtil.d("mEventFavorReplyApi = {}", mEventFavorReplyApi);
        LogUtil.d("mEventReportApi = {}", mEventReportApi);
        LogUtil.d("mEventReplyDeleteApi = {}", mEventReplyDeleteApi);
        LogUtil.d("mRepliesDeleteApi = {}", mRepliesDeleteApi);
        LogUtil.d("mReportApi = {}", mReportApi);
        LogUtil.d("mFavorApi = {}", mFavorApi);
        LogUtil.d("mRepliesDetailApi = {}", mRepliesDetailApi);
        LogUtil.d("mForumEventListApi = {}", mForumEventListApi);
        LogUtil.d("mForumReplyEventApi = {}", mForumReplyEventApi);
        LogUtil.d("mForumReplyApi = {}", mForumReplyApi);
        LogUtil.d("mForumTopicListApi = {}", mForumTopicListApi);
        LogUtil.d("mForumTopicDeleteApi = {}", mForumTopicDeleteApi);
        LogUtil.d("mForumNotificationEventReplyApi = {}", mForumNotificationEventReplyApi);
        LogUtil.d("mForumNotificationTopicReplyApi = {}", mForumNotificationTopicReplyApi);
        LogUtil.d("mForumMyTopicsApi = {}", mForumMyTopicsApi);
        LogUtil.d("mForumMyFavorApi = {}", mForumMyFavorApi);
    }

    /**
     * Passes the twelve topic-related APIs, covering replies, reports, favourites, deletion, share
     * statistics and review, by position into one new store.
     */
    public ForumTopicStore createTopicCloud() {
        return new CloudForumTopicStore(mForumTopicApi, mTopicRepliesApi, mRepliesDeleteApi, mReportApi, mFavorApi, mRepliesDetailApi, mForumReplyApi, mForumTopicDeleteApi, mForumNotificationTopicReplyApi, mForumShareStatisticsAPI, mTopicUserRepliesApi, mForumReviewApi);
    }

    /**
     * Builds the same store type, with the same four APIs, as createGroupCloud, returned as a
     * separate instance.
     */
    public ForumGroupDataStore createFollowTopicCloud() {
        return new CloudForumGroupDataStore(mForumGroupApi, mForumTopicListApi, mForumMyTopicsApi, mForumMyFavorApi);
    }

    public ForumFollowDataStore createFollowCloud() {
        return new CloudForumFollowDataStore(mForumFollowApi);
    }

    /**
     * Cloud counterpart of the disk notification store; both implement ForumNotificationDataStore,
     * so callers can use either through that interface.
     */
    public ForumNotificationDataStore createNotifyCloud() {
        return new CloudForumNotificationDataStore(forumNotificationApi);
    }

    public ForumPersonDataStore createForumPersonCloud() {
        return new CloudForumPersonInfoDataStore(forumPersonApi);
    }

    /**
     * Returns the concrete CloudForumEventStore type rather than an interface, and passes in the
     * seven event-related APIs.
     */
    public CloudForumEventStore createEventCloud() {
        return new CloudForumEventStore(mForumEventApi, mEventRepliesApi, mEventFavorReplyApi, mEventReportApi, mEventReplyDeleteApi, mForumReplyEventApi, mForumNotificationEventReplyApi);
    }

    public ForumGroupDataStore createGroupCloud() {
        return new CloudForumGroupDataStore(mForumGroupApi, mForumTopicListApi, mForumMyTopicsApi, mForumMyFavorApi);
    }

    public ForumIndexListDataStore createIndexListCloud() {
        return new CloudForumIndexListDataStore(mForumIndexListApi);
    }

    public ForumPostDataStore createPostCloud() {
        return new CloudForumPostDataStore(mForumPostApi);
    }

    /**
     * The event list store also gets forumHasNewEventApi alongside the list API.
     */
    public ForumEventListDataStore createEventListCloud() {
        return new CloudForumEventListDataStore(mForumEventListApi, forumHasNewEventApi);
    }

    /**
     * Built from mForumReplyKolApi alone.
     */
    public ForumKolDataStore createKolCloud() {
        return new CloudForumKolDataStore(mForumReplyKolApi);
    }
}
