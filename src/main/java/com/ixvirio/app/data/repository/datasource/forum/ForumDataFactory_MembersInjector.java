/*
 * Fills the dependency fields of a ForumDataFactory with forum network API objects obtained from
 * javax.inject Providers. The injector holds one Provider per API type, 31 in all, captured once
 * by the constructor or by the static create factory. When injectMembers runs, it pulls an
 * instance from each Provider in turn and passes it to a matching static inject method, which
 * writes it straight into the target's field. The static methods can also be called on their own
 * to set a single field without building the injector.
 */
package com.ixvirio.app.data.repository.datasource.forum;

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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements the MembersInjector contract for ForumDataFactory. It injects fields into an instance
 * that already exists, so it never constructs the factory and can only act after that constructor
 * has finished. All of its fields are final and set once, so one injector can serve any number of
 * ForumDataFactory instances.
 */
public final class ForumDataFactory_MembersInjector implements MembersInjector<ForumDataFactory> {
  /**
   * Each Provider is asked for a value only inside injectMembers, never at construction. Whether
   * that value is a shared or a new API object is therefore settled at injection time.
   */
  private final Provider<ForumGroupApi> mForumGroupApiProvider;

  private final Provider<ForumTopicApi> mForumTopicApiProvider;

  private final Provider<ForumPostApi> mForumPostApiProvider;

  private final Provider<TopicRepliesApi> mTopicRepliesApiProvider;

  private final Provider<ForumEventApi> mForumEventApiProvider;

  private final Provider<EventRepliesApi> mEventRepliesApiProvider;

  private final Provider<EventFavorReplyApi> mEventFavorReplyApiProvider;

  private final Provider<EventReportApi> mEventReportApiProvider;

  private final Provider<EventReplyDeleteApi> mEventReplyDeleteApiProvider;

  /**
   * The name says replies deletion, but the type is TopicRepliesDeleteApi and it feeds
   * ForumDataFactory.mRepliesDeleteApi. Trace topic reply deletion by the type, not the name.
   */
  private final Provider<TopicRepliesDeleteApi> mRepliesDeleteApiProvider;

  /**
   * Typed TopicReportApi and routed into instance.mReportApi. The event counterpart is
   * mEventReportApiProvider, and the two must not be confused when rewiring.
   */
  private final Provider<TopicReportApi> mReportApiProvider;

  /**
   * Holds a CollectApi despite the Favor in its name; injectMFavorApi writes it to
   * instance.mFavorApi.
   */
  private final Provider<CollectApi> mFavorApiProvider;

  private final Provider<RepliesDetailApi> mRepliesDetailApiProvider;

  private final Provider<ForumEventListApi> mForumEventListApiProvider;

  /**
   * Unlike most fields, this one has no m prefix, matching the target field forumHasNewEventApi;
   * forumPersonApiProvider and forumNotificationApiProvider are the same. The inject methods refer
   * to the ForumDataFactory fields by these exact names, so keep them in step.
   */
  private final Provider<ForumHasNewEventApi> forumHasNewEventApiProvider;

  private final Provider<ForumReplyEventApi> mForumReplyEventApiProvider;

  private final Provider<ForumReplyApi> mForumReplyApiProvider;

  private final Provider<ForumTopicListApi> mForumTopicListApiProvider;

  private final Provider<ForumIndexListApi> mForumIndexListApiProvider;

  private final Provider<ForumNotificationEventReplyApi> mForumNotificationEventReplyApiProvider;

  private final Provider<ForumNotificationTopicReplyApi> mForumNotificationTopicReplyApiProvider;

  private final Provider<ForumTopicDeleteApi> mForumTopicDeleteApiProvider;

  private final Provider<ForumMyFavorApi> mForumMyFavorApiProvider;

  private final Provider<ForumMyTopicsApi> mForumMyTopicsApiProvider;

  private final Provider<ForumReplyKolApi> mForumReplyKolApiProvider;

  private final Provider<ForumFollowApi> mForumFollowApiProvider;

  private final Provider<ForumPersonApi> forumPersonApiProvider;

  /**
   * Spelled with a capital API, matching instance.mForumShareStatisticsAPI written by
   * injectMForumShareStatisticsAPI.
   */
  private final Provider<ForumShareStatisticsApi> mForumShareStatisticsAPIProvider;

  private final Provider<TopicUserRepliesApi> mTopicUserRepliesApiProvider;

  private final Provider<ForumNotificationApi> forumNotificationApiProvider;

  private final Provider<ForumReviewApi> mForumReviewApiProvider;

  /**
   * Stores the 31 Providers without calling them, so building the injector creates no API objects.
   * The create method passes its arguments here by position. Because each parameter has its own
   * Provider type, a swapped argument is rejected by the compiler rather than silently
   * cross-wiring two APIs.
   */
  public ForumDataFactory_MembersInjector(Provider<ForumGroupApi> mForumGroupApiProvider,
      Provider<ForumTopicApi> mForumTopicApiProvider, Provider<ForumPostApi> mForumPostApiProvider,
      Provider<TopicRepliesApi> mTopicRepliesApiProvider, Provider<ForumEventApi> mForumEventApiProvider,
      Provider<EventRepliesApi> mEventRepliesApiProvider,
      Provider<EventFavorReplyApi> mEventFavorReplyApiProvider,
      Provider<EventReportApi> mEventReportApiProvider,
      Provider<EventReplyDeleteApi> mEventReplyDeleteApiProvider,
      Provider<TopicRepliesDeleteApi> mRepliesDeleteApiProvider,
      Provider<TopicReportApi> mReportApiProvider, Provider<CollectApi> mFavorApiProvider,
      Provider<RepliesDetailApi> mRepliesDetailApiProvider,
      Provider<ForumEventListApi> mForumEventListApiProvider,
      Provider<ForumHasNewEventApi> forumHasNewEventApiProvider,
      Provider<ForumReplyEventApi> mForumReplyEventApiProvider,
      Provider<ForumReplyApi> mForumReplyApiProvider,
      Provider<ForumTopicListApi> mForumTopicListApiProvider,
      Provider<ForumIndexListApi> mForumIndexListApiProvider,
      Provider<ForumNotificationEventReplyApi> mForumNotificationEventReplyApiProvider,
      Provider<ForumNotificationTopicReplyApi> mForumNotificationTopicReplyApiProvider,
      Provider<ForumTopicDeleteApi> mForumTopicDeleteApiProvider,
      Provider<ForumMyFavorApi> mForumMyFavorApiProvider,
      Provider<ForumMyTopicsApi> mForumMyTopicsApiProvider,
      Provider<ForumReplyKolApi> mForumReplyKolApiProvider,
      Provider<ForumFollowApi> mForumFollowApiProvider,
      Provider<ForumPersonApi> forumPersonApiProvider,
      Provider<ForumShareStatisticsApi> mForumShareStatisticsAPIProvider,
      Provider<TopicUserRepliesApi> mTopicUserRepliesApiProvider,
      Provider<ForumNotificationApi> forumNotificationApiProvider,
      Provider<ForumReviewApi> mForumReviewApiProvider) {
    // There are no null checks. A null Provider is accepted here and only fails, with a
    // NullPointerException, when injectMembers calls get() on it.
    this.mForumGroupApiProvider = mForumGroupApiProvider;
    this.mForumTopicApiProvider = mForumTopicApiProvider;
    this.mForumPostApiProvider = mForumPostApiProvider;
    this.mTopicRepliesApiProvider = mTopicRepliesApiProvider;
    this.mForumEventApiProvider = mForumEventApiProvider;
    this.mEventRepliesApiProvider = mEventRepliesApiProvider;
    this.mEventFavorReplyApiProvider = mEventFavorReplyApiProvider;
    this.mEventReportApiProvider = mEventReportApiProvider;
    this.mEventReplyDeleteApiProvider = mEventReplyDeleteApiProvider;
    this.mRepliesDeleteApiProvider = mRepliesDeleteApiProvider;
    this.mReportApiProvider = mReportApiProvider;
    this.mFavorApiProvider = mFavorApiProvider;
    this.mRepliesDetailApiProvider = mRepliesDetailApiProvider;
    this.mForumEventListApiProvider = mForumEventListApiProvider;
    this.forumHasNewEventApiProvider = forumHasNewEventApiProvider;
    this.mForumReplyEventApiProvider = mForumReplyEventApiProvider;
    this.mForumReplyApiProvider = mForumReplyApiProvider;
    this.mForumTopicListApiProvider = mForumTopicListApiProvider;
    this.mForumIndexListApiProvider = mForumIndexListApiProvider;
    this.mForumNotificationEventReplyApiProvider = mForumNotificationEventReplyApiProvider;
    this.mForumNotificationTopicReplyApiProvider = mForumNotificationTopicReplyApiProvider;
    this.mForumTopicDeleteApiProvider = mForumTopicDeleteApiProvider;
    this.mForumMyFavorApiProvider = mForumMyFavorApiProvider;
    this.mForumMyTopicsApiProvider = mForumMyTopicsApiProvider;
    this.mForumReplyKolApiProvider = mForumReplyKolApiProvider;
    this.mForumFollowApiProvider = mForumFollowApiProvider;
    this.forumPersonApiProvider = forumPersonApiProvider;
    this.mForumShareStatisticsAPIProvider = mForumShareStatisticsAPIProvider;
    this.mTopicUserRepliesApiProvider = mTopicUserRepliesApiProvider;
    this.forumNotificationApiProvider = forumNotificationApiProvider;
    this.mForumReviewApiProvider = mForumReviewApiProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface. It forwards
   * its 31 arguments unchanged, and in the same order, to the constructor.
   */
  public static MembersInjector<ForumDataFactory> create(
      Provider<ForumGroupApi> mForumGroupApiProvider, Provider<ForumTopicApi> mForumTopicApiProvider,
      Provider<ForumPostApi> mForumPostApiProvider,
      Provider<TopicRepliesApi> mTopicRepliesApiProvider,
      Provider<ForumEventApi> mForumEventApiProvider,
      Provider<EventRepliesApi> mEventRepliesApiProvider,
      Provider<EventFavorReplyApi> mEventFavorReplyApiProvider,
      Provider<EventReportApi> mEventReportApiProvider,
      Provider<EventReplyDeleteApi> mEventReplyDeleteApiProvider,
      Provider<TopicRepliesDeleteApi> mRepliesDeleteApiProvider,
      Provider<TopicReportApi> mReportApiProvider, Provider<CollectApi> mFavorApiProvider,
      Provider<RepliesDetailApi> mRepliesDetailApiProvider,
      Provider<ForumEventListApi> mForumEventListApiProvider,
      Provider<ForumHasNewEventApi> forumHasNewEventApiProvider,
      Provider<ForumReplyEventApi> mForumReplyEventApiProvider,
      Provider<ForumReplyApi> mForumReplyApiProvider,
      Provider<ForumTopicListApi> mForumTopicListApiProvider,
      Provider<ForumIndexListApi> mForumIndexListApiProvider,
      Provider<ForumNotificationEventReplyApi> mForumNotificationEventReplyApiProvider,
      Provider<ForumNotificationTopicReplyApi> mForumNotificationTopicReplyApiProvider,
      Provider<ForumTopicDeleteApi> mForumTopicDeleteApiProvider,
      Provider<ForumMyFavorApi> mForumMyFavorApiProvider,
      Provider<ForumMyTopicsApi> mForumMyTopicsApiProvider,
      Provider<ForumReplyKolApi> mForumReplyKolApiProvider,
      Provider<ForumFollowApi> mForumFollowApiProvider,
      Provider<ForumPersonApi> forumPersonApiProvider,
      Provider<ForumShareStatisticsApi> mForumShareStatisticsAPIProvider,
      Provider<TopicUserRepliesApi> mTopicUserRepliesApiProvider,
      Provider<ForumNotificationApi> forumNotificationApiProvider,
      Provider<ForumReviewApi> mForumReviewApiProvider) {
    return new ForumDataFactory_MembersInjector(mForumGroupApiProvider, mForumTopicApiProvider, mForumPostApiProvider, mTopicRepliesApiProvider, mForumEventApiProvider, mEventRepliesApiProvider, mEventFavorReplyApiProvider, mEventReportApiProvider, mEventReplyDeleteApiProvider, mRepliesDeleteApiProvider, mReportApiProvider, mFavorApiProvider, mRepliesDetailApiProvider, mForumEventListApiProvider, forumHasNewEventApiProvider, mForumReplyEventApiProvider, mForumReplyApiProvider, mForumTopicListApiProvider, mForumIndexListApiProvider, mForumNotificationEventReplyApiProvider, mForumNotificationTopicReplyApiProvider, mForumTopicDeleteApiProvider, mForumMyFavorApiProvider, mForumMyTopicsApiProvider, mForumReplyKolApiProvider, mForumFollowApiProvider, forumPersonApiProvider, mForumShareStatisticsAPIProvider, mTopicUserRepliesApiProvider, forumNotificationApiProvider, mForumReviewApiProvider);
  }

  /**
   * Asks each Provider once per call and writes the 31 fields in declaration order, from
   * mForumGroupApi to mForumReviewApi. Each get() runs before its field write, so with a null
   * instance the first Provider is still queried before writing instance.mForumGroupApi throws a
   * NullPointerException. If any get() throws, earlier fields stay set and later ones keep their
   * old values, leaving a partly injected instance. A second call on the same instance queries
   * every Provider again and replaces all fields.
   */
  @Override
  public void injectMembers(ForumDataFactory instance) {
    injectMForumGroupApi(instance, mForumGroupApiProvider.get());
    injectMForumTopicApi(instance, mForumTopicApiProvider.get());
    injectMForumPostApi(instance, mForumPostApiProvider.get());
    injectMTopicRepliesApi(instance, mTopicRepliesApiProvider.get());
    injectMForumEventApi(instance, mForumEventApiProvider.get());
    injectMEventRepliesApi(instance, mEventRepliesApiProvider.get());
    injectMEventFavorReplyApi(instance, mEventFavorReplyApiProvider.get());
    injectMEventReportApi(instance, mEventReportApiProvider.get());
    injectMEventReplyDeleteApi(instance, mEventReplyDeleteApiProvider.get());
    injectMRepliesDeleteApi(instance, mRepliesDeleteApiProvider.get());
    injectMReportApi(instance, mReportApiProvider.get());
    injectMFavorApi(instance, mFavorApiProvider.get());
    injectMRepliesDetailApi(instance, mRepliesDetailApiProvider.get());
    injectMForumEventListApi(instance, mForumEventListApiProvider.get());
    // Both the setter name and the field name lack the m prefix here, as with injectForumPersonApi
    // and injectForumNotificationApi further down.
    injectForumHasNewEventApi(instance, forumHasNewEventApiProvider.get());
    injectMForumReplyEventApi(instance, mForumReplyEventApiProvider.get());
    injectMForumReplyApi(instance, mForumReplyApiProvider.get());
    injectMForumTopicListApi(instance, mForumTopicListApiProvider.get());
    injectMForumIndexListApi(instance, mForumIndexListApiProvider.get());
    injectMForumNotificationEventReplyApi(instance, mForumNotificationEventReplyApiProvider.get());
    injectMForumNotificationTopicReplyApi(instance, mForumNotificationTopicReplyApiProvider.get());
    injectMForumTopicDeleteApi(instance, mForumTopicDeleteApiProvider.get());
    injectMForumMyFavorApi(instance, mForumMyFavorApiProvider.get());
    injectMForumMyTopicsApi(instance, mForumMyTopicsApiProvider.get());
    injectMForumReplyKolApi(instance, mForumReplyKolApiProvider.get());
    injectMForumFollowApi(instance, mForumFollowApiProvider.get());
    injectForumPersonApi(instance, forumPersonApiProvider.get());
    injectMForumShareStatisticsAPI(instance, mForumShareStatisticsAPIProvider.get());
    injectMTopicUserRepliesApi(instance, mTopicUserRepliesApiProvider.get());
    injectForumNotificationApi(instance, forumNotificationApiProvider.get());
    // This is the last write. Once it returns, each of the 31 fields holds whatever its Provider
    // returned, which is null if a Provider yields null, since no step checks the result.
    injectMForumReviewApi(instance, mForumReviewApiProvider.get());
  }

  /**
   * Public and static, so a caller can set this single field on an existing ForumDataFactory
   * without an injector; injectMembers uses it the same way. It writes the field directly, so
   * ForumDataFactory.mForumGroupApi must be visible from this package rather than private. Passing
   * null simply clears the field.
   */
  public static void injectMForumGroupApi(ForumDataFactory instance,
      ForumGroupApi mForumGroupApi) {
    instance.mForumGroupApi = mForumGroupApi;
  }

  public static void injectMForumTopicApi(ForumDataFactory instance,
      ForumTopicApi mForumTopicApi) {
    instance.mForumTopicApi = mForumTopicApi;
  }

  public static void injectMForumPostApi(ForumDataFactory instance, ForumPostApi mForumPostApi) {
    instance.mForumPostApi = mForumPostApi;
  }

  public static void injectMTopicRepliesApi(ForumDataFactory instance,
      TopicRepliesApi mTopicRepliesApi) {
    instance.mTopicRepliesApi = mTopicRepliesApi;
  }

  public static void injectMForumEventApi(ForumDataFactory instance,
      ForumEventApi mForumEventApi) {
    instance.mForumEventApi = mForumEventApi;
  }

  public static void injectMEventRepliesApi(ForumDataFactory instance,
      EventRepliesApi mEventRepliesApi) {
    instance.mEventRepliesApi = mEventRepliesApi;
  }

  public static void injectMEventFavorReplyApi(ForumDataFactory instance,
      EventFavorReplyApi mEventFavorReplyApi) {
    instance.mEventFavorReplyApi = mEventFavorReplyApi;
  }

  public static void injectMEventReportApi(ForumDataFactory instance,
      EventReportApi mEventReportApi) {
    instance.mEventReportApi = mEventReportApi;
  }

  public static void injectMEventReplyDeleteApi(ForumDataFactory instance,
      EventReplyDeleteApi mEventReplyDeleteApi) {
    instance.mEventReplyDeleteApi = mEventReplyDeleteApi;
  }

  public static void injectMRepliesDeleteApi(ForumDataFactory instance,
      TopicRepliesDeleteApi mRepliesDeleteApi) {
    instance.mRepliesDeleteApi = mRepliesDeleteApi;
  }

  public static void injectMReportApi(ForumDataFactory instance, TopicReportApi mReportApi) {
    // Writes the topic report API. The event report API goes through injectMEventReportApi into a
    // separate field.
    instance.mReportApi = mReportApi;
  }

  /**
   * Receives a CollectApi and stores it in the mFavorApi field. In injectMembers, the parameter
   * type, not the name, decides which Provider feeds it.
   */
  public static void injectMFavorApi(ForumDataFactory instance, CollectApi mFavorApi) {
    instance.mFavorApi = mFavorApi;
  }

  public static void injectMRepliesDetailApi(ForumDataFactory instance,
      RepliesDetailApi mRepliesDetailApi) {
    instance.mRepliesDetailApi = mRepliesDetailApi;
  }

  public static void injectMForumEventListApi(ForumDataFactory instance,
      ForumEventListApi mForumEventListApi) {
    instance.mForumEventListApi = mForumEventListApi;
  }

  public static void injectForumHasNewEventApi(ForumDataFactory instance,
      ForumHasNewEventApi forumHasNewEventApi) {
    instance.forumHasNewEventApi = forumHasNewEventApi;
  }

  public static void injectMForumReplyEventApi(ForumDataFactory instance,
      ForumReplyEventApi mForumReplyEventApi) {
    instance.mForumReplyEventApi = mForumReplyEventApi;
  }

  public static void injectMForumReplyApi(ForumDataFactory instance, ForumReplyApi mForumReplyApi) {
    instance.mForumReplyApi = mForumReplyApi;
  }

  public static void injectMForumTopicListApi(ForumDataFactory instance,
      ForumTopicListApi mForumTopicListApi) {
    instance.mForumTopicListApi = mForumTopicListApi;
  }

  public static void injectMForumIndexListApi(ForumDataFactory instance,
      ForumIndexListApi mForumIndexListApi) {
    instance.mForumIndexListApi = mForumIndexListApi;
  }

  /**
   * Notification replies are split across two setters, this one for events and the next for
   * topics, plus injectForumNotificationApi further down. Each writes its own field, and none
   * depends on another being set first.
   */
  public static void injectMForumNotificationEventReplyApi(ForumDataFactory instance,
      ForumNotificationEventReplyApi mForumNotificationEventReplyApi) {
    instance.mForumNotificationEventReplyApi = mForumNotificationEventReplyApi;
  }

  public static void injectMForumNotificationTopicReplyApi(ForumDataFactory instance,
      ForumNotificationTopicReplyApi mForumNotificationTopicReplyApi) {
    instance.mForumNotificationTopicReplyApi = mForumNotificationTopicReplyApi;
  }

  public static void injectMForumTopicDeleteApi(ForumDataFactory instance,
      ForumTopicDeleteApi mForumTopicDeleteApi) {
    instance.mForumTopicDeleteApi = mForumTopicDeleteApi;
  }

  public static void injectMForumMyFavorApi(ForumDataFactory instance,
      ForumMyFavorApi mForumMyFavorApi) {
    instance.mForumMyFavorApi = mForumMyFavorApi;
  }

  public static void injectMForumMyTopicsApi(ForumDataFactory instance,
      ForumMyTopicsApi mForumMyTopicsApi) {
    instance.mForumMyTopicsApi = mForumMyTopicsApi;
  }

  public static void injectMForumReplyKolApi(ForumDataFactory instance,
      ForumReplyKolApi mForumReplyKolApi) {
    instance.mForumReplyKolApi = mForumReplyKolApi;
  }

  public static void injectMForumFollowApi(ForumDataFactory instance,
      ForumFollowApi mForumFollowApi) {
    instance.mForumFollowApi = mForumFollowApi;
  }

  public static void injectForumPersonApi(ForumDataFactory instance,
      ForumPersonApi forumPersonApi) {
    instance.forumPersonApi = forumPersonApi;
  }

  /**
   * The method name keeps the API capitalisation of the field it writes. Renaming that field in
   * ForumDataFactory requires renaming it here too, or this assignment no longer compiles.
   */
  public static void injectMForumShareStatisticsAPI(ForumDataFactory instance,
      ForumShareStatisticsApi mForumShareStatisticsAPI) {
    instance.mForumShareStatisticsAPI = mForumShareStatisticsAPI;
  }

  public static void injectMTopicUserRepliesApi(ForumDataFactory instance,
      TopicUserRepliesApi mTopicUserRepliesApi) {
    instance.mTopicUserRepliesApi = mTopicUserRepliesApi;
  }

  public static void injectForumNotificationApi(ForumDataFactory instance,
      ForumNotificationApi forumNotificationApi) {
    instance.forumNotificationApi = forumNotificationApi;
  }

  /**
   * The final setter called by injectMembers. Like the others, it overwrites any value already in
   * instance.mForumReviewApi without checking it.
   */
  public static void injectMForumReviewApi(ForumDataFactory instance,
      ForumReviewApi mForumReviewApi) {
    instance.mForumReviewApi = mForumReviewApi;
  }
}
