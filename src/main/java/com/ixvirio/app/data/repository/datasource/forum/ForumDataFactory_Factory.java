/*
 * Builds ForumDataFactory objects for Dagger by keeping one javax.inject.Provider for each
 * dependency the factory needs. The constructor and the static create method only store the 34
 * providers, and nothing is resolved until get() runs. get() passes the stored providers to
 * provideInstance. That method first pulls the Context, XeaHttpParamsProcessor and
 * HttpErrorProcessProxy to construct the object, then pulls each of the 31 forum API objects and
 * sets it through ForumDataFactory_MembersInjector before returning. newForumDataFactory is a
 * separate path that constructs from three plain values and does no member injection.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import android.content.Context;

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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the object graph can ask for a ForumDataFactory on demand. Every
 * field is final and assigned once in the constructor, so a factory's set of providers never
 * changes after it is built.
 */
public final class ForumDataFactory_Factory implements Factory<ForumDataFactory> {
  /**
   * Supplies the Android Context that is passed as the first ForumDataFactory constructor
   * argument, ahead of the two network helpers below.
   */
  private final Provider<Context> contextProvider;

  /**
   * Second constructor argument; unlike the API providers, its value is handed to
   * ForumDataFactory's constructor rather than set afterwards.
   */
  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  /**
   * Third and last constructor argument. Together with the two fields above, these are the only
   * dependencies the object receives at construction time.
   */
  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  /**
   * First of the 31 API providers whose values reach ForumDataFactory only after construction,
   * through ForumDataFactory_MembersInjector. The declaration order of these fields matches the
   * order of the injector calls in provideInstance.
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

  private final Provider<TopicRepliesDeleteApi> mRepliesDeleteApiProvider;

  private final Provider<TopicReportApi> mReportApiProvider;

  /**
   * The field name speaks of a favor API, but the type is Provider<CollectApi>. Its value goes to
   * injectMFavorApi, so search by the CollectApi type when tracing where it is used.
   */
  private final Provider<CollectApi> mFavorApiProvider;

  private final Provider<RepliesDetailApi> mRepliesDetailApiProvider;

  private final Provider<ForumEventListApi> mForumEventListApiProvider;

  /**
   * Has no m prefix, unlike most neighbours. The matching injector is injectForumHasNewEventApi,
   * and forumPersonApiProvider and forumNotificationApiProvider follow the same pattern.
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
   * The uppercase API suffix is kept in the matching injector name,
   * injectMForumShareStatisticsAPI.
   */
  private final Provider<ForumShareStatisticsApi> mForumShareStatisticsAPIProvider;

  private final Provider<TopicUserRepliesApi> mTopicUserRepliesApiProvider;

  private final Provider<ForumNotificationApi> forumNotificationApiProvider;

  private final Provider<ForumReviewApi> mForumReviewApiProvider;

  /**
   * Stores every provider as given and calls none of them, so building this factory does no work
   * and cannot fail on an unresolvable dependency. Each parameter has a distinct Provider type, so
   * a reordered argument list fails to compile instead of silently wiring one API into another's
   * slot.
   */
  public ForumDataFactory_Factory(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<ForumGroupApi> mForumGroupApiProvider,
      Provider<ForumTopicApi> mForumTopicApiProvider,
      Provider<ForumPostApi> mForumPostApiProvider,
      Provider<TopicRepliesApi> mTopicRepliesApiProvider,
      Provider<ForumEventApi> mForumEventApiProvider,
      Provider<EventRepliesApi> mEventRepliesApiProvider,
      Provider<EventFavorReplyApi> mEventFavorReplyApiProvider,
      Provider<EventReportApi> mEventReportApiProvider,
      Provider<EventReplyDeleteApi> mEventReplyDeleteApiProvider,
      Provider<TopicRepliesDeleteApi> mRepliesDeleteApiProvider,
      Provider<TopicReportApi> mReportApiProvider,
      Provider<CollectApi> mFavorApiProvider,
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
    // No null checks are made here. A null provider only shows up later, as a NullPointerException
    // when get() reaches it.
    this.contextProvider = contextProvider;
    this.xeaHttpParamsProcessorProvider = xeaHttpParamsProcessorProvider;
    this.httpErrorProcessProxyProvider = httpErrorProcessProxyProvider;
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
   * Each call resolves all 34 providers again and builds a new ForumDataFactory. Whether the
   * dependencies it receives are shared between calls depends on the scope of each binding, not on
   * this class.
   */
  @Override
  public ForumDataFactory get() {
    // Delegates to the static method so the same construction steps serve both this factory
    // instance and callers that hold the providers without one.
    return provideInstance(
        contextProvider,
        xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        mForumGroupApiProvider,
        mForumTopicApiProvider,
        mForumPostApiProvider,
        mTopicRepliesApiProvider,
        mForumEventApiProvider,
        mEventRepliesApiProvider,
        mEventFavorReplyApiProvider,
        mEventReportApiProvider,
        mEventReplyDeleteApiProvider,
        mRepliesDeleteApiProvider,
        mReportApiProvider,
        mFavorApiProvider,
        mRepliesDetailApiProvider,
        mForumEventListApiProvider,
        forumHasNewEventApiProvider,
        mForumReplyEventApiProvider,
        mForumReplyApiProvider,
        mForumTopicListApiProvider,
        mForumIndexListApiProvider,
        mForumNotificationEventReplyApiProvider,
        mForumNotificationTopicReplyApiProvider,
        mForumTopicDeleteApiProvider,
        mForumMyFavorApiProvider,
        mForumMyTopicsApiProvider,
        mForumReplyKolApiProvider,
        mForumFollowApiProvider,
        forumPersonApiProvider,
        mForumShareStatisticsAPIProvider,
        mTopicUserRepliesApiProvider,
        forumNotificationApiProvider,
        mForumReviewApiProvider);
  }

  /**
   * Works in two phases. The three constructor dependencies are resolved and passed to new
   * ForumDataFactory, then the 31 API providers are called one at a time and each result is handed
   * to the instance. If any provider throws, the exception propagates and the partly injected
   * instance is never returned.
   */
  public static ForumDataFactory provideInstance(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<ForumGroupApi> mForumGroupApiProvider,
      Provider<ForumTopicApi> mForumTopicApiProvider,
      Provider<ForumPostApi> mForumPostApiProvider,
      Provider<TopicRepliesApi> mTopicRepliesApiProvider,
      Provider<ForumEventApi> mForumEventApiProvider,
      Provider<EventRepliesApi> mEventRepliesApiProvider,
      Provider<EventFavorReplyApi> mEventFavorReplyApiProvider,
      Provider<EventReportApi> mEventReportApiProvider,
      Provider<EventReplyDeleteApi> mEventReplyDeleteApiProvider,
      Provider<TopicRepliesDeleteApi> mRepliesDeleteApiProvider,
      Provider<TopicReportApi> mReportApiProvider,
      Provider<CollectApi> mFavorApiProvider,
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
    // Java evaluates these arguments left to right, so the Context provider is called before the
    // XeaHttpParamsProcessor and HttpErrorProcessProxy providers. The constructor runs before any
    // API value is injected, so it cannot rely on those members.
    ForumDataFactory instance = new ForumDataFactory(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
    // Each injector call pairs one provider with the injector method of the same name, for example
    // mForumGroupApiProvider with injectMForumGroupApi. Adding an API therefore means a new field,
    // a new parameter in the constructor, provideInstance and create, a new argument in get() and
    // create(), and a new line in this list.
    ForumDataFactory_MembersInjector.injectMForumGroupApi(instance, mForumGroupApiProvider.get());
    ForumDataFactory_MembersInjector.injectMForumTopicApi(instance, mForumTopicApiProvider.get());
    ForumDataFactory_MembersInjector.injectMForumPostApi(instance, mForumPostApiProvider.get());
    ForumDataFactory_MembersInjector.injectMTopicRepliesApi(instance, mTopicRepliesApiProvider.get());
    ForumDataFactory_MembersInjector.injectMForumEventApi(instance, mForumEventApiProvider.get());
    ForumDataFactory_MembersInjector.injectMEventRepliesApi(instance, mEventRepliesApiProvider.get());
    ForumDataFactory_MembersInjector.injectMEventFavorReplyApi(instance, mEventFavorReplyApiProvider.get());
    ForumDataFactory_MembersInjector.injectMEventReportApi(instance, mEventReportApiProvider.get());
    ForumDataFactory_MembersInjector.injectMEventReplyDeleteApi(instance, mEventReplyDeleteApiProvider.get());
    ForumDataFactory_MembersInjector.injectMRepliesDeleteApi(instance, mRepliesDeleteApiProvider.get());
    ForumDataFactory_MembersInjector.injectMReportApi(instance, mReportApiProvider.get());
    // The CollectApi from mFavorApiProvider is what injectMFavorApi receives; the field name and
    // the type differ only in wording.
    ForumDataFactory_MembersInjector.injectMFavorApi(instance, mFavorApiProvider.get());
    ForumDataFactory_MembersInjector.injectMRepliesDetailApi(instance, mRepliesDetailApiProvider.get());
    ForumDataFactory_MembersInjector.injectMForumEventListApi(instance, mForumEventListApiProvider.get());
    // Injector names follow the field names exactly, including the missing m prefix here and on
    // injectForumPersonApi and injectForumNotificationApi.
    ForumDataFactory_MembersInjector.injectForumHasNewEventApi(instance, forumHasNewEventApiProvider.get());
    ForumDataFactory_MembersInjector.injectMForumReplyEventApi(instance, mForumReplyEventApiProvider.get());
    ForumDataFactory_MembersInjector.injectMForumReplyApi(instance, mForumReplyApiProvider.get());
    ForumDataFactory_MembersInjector.injectMForumTopicListApi(instance, mForumTopicListApiProvider.get());
    ForumDataFactory_MembersInjector.injectMForumIndexListApi(instance, mForumIndexListApiProvider.get());
    ForumDataFactory_MembersInjector.injectMForumNotificationEventReplyApi(instance, mForumNotificationEventReplyApiProvider.get());
    ForumDataFactory_MembersInjector.injectMForumNotificationTopicReplyApi(instance, mForumNotificationTopicReplyApiProvider.get());
    ForumDataFactory_MembersInjector.injectMForumTopicDeleteApi(instance, mForumTopicDeleteApiProvider.get());
    ForumDataFactory_MembersInjector.injectMForumMyFavorApi(instance, mForumMyFavorApiProvider.get());
    ForumDataFactory_MembersInjector.injectMForumMyTopicsApi(instance, mForumMyTopicsApiProvider.get());
    ForumDataFactory_MembersInjector.injectMForumReplyKolApi(instance, mForumReplyKolApiProvider.get());
    ForumDataFactory_MembersInjector.injectMForumFollowApi(instance, mForumFollowApiProvider.get());
    ForumDataFactory_MembersInjector.injectForumPersonApi(instance, forumPersonApiProvider.get());
    ForumDataFactory_MembersInjector.injectMForumShareStatisticsAPI(instance, mForumShareStatisticsAPIProvider.get());
    ForumDataFactory_MembersInjector.injectMTopicUserRepliesApi(instance, mTopicUserRepliesApiProvider.get());
    ForumDataFactory_MembersInjector.injectForumNotificationApi(instance, forumNotificationApiProvider.get());
    // The review API is injected last, because these calls follow the field declaration order.
    // Reordering them changes only the order in which the providers are asked for their values.
    ForumDataFactory_MembersInjector.injectMForumReviewApi(instance, mForumReviewApiProvider.get());
    // By this point the instance has been passed all three constructor dependencies and all 31 API
    // values.
    return instance;
  }

  /**
   * Static entry point the object graph uses to obtain this factory. It only forwards to the
   * constructor, so it keeps the constructor's rule of resolving nothing until get() is called.
   */
  public static ForumDataFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<ForumGroupApi> mForumGroupApiProvider,
      Provider<ForumTopicApi> mForumTopicApiProvider,
      Provider<ForumPostApi> mForumPostApiProvider,
      Provider<TopicRepliesApi> mTopicRepliesApiProvider,
      Provider<ForumEventApi> mForumEventApiProvider,
      Provider<EventRepliesApi> mEventRepliesApiProvider,
      Provider<EventFavorReplyApi> mEventFavorReplyApiProvider,
      Provider<EventReportApi> mEventReportApiProvider,
      Provider<EventReplyDeleteApi> mEventReplyDeleteApiProvider,
      Provider<TopicRepliesDeleteApi> mRepliesDeleteApiProvider,
      Provider<TopicReportApi> mReportApiProvider,
      Provider<CollectApi> mFavorApiProvider,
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
    // The argument order here must match the constructor's parameter order; the distinct Provider
    // types make any mismatch a compile error.
    return new ForumDataFactory_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mForumGroupApiProvider, mForumTopicApiProvider, mForumPostApiProvider, mTopicRepliesApiProvider, mForumEventApiProvider, mEventRepliesApiProvider, mEventFavorReplyApiProvider, mEventReportApiProvider, mEventReplyDeleteApiProvider, mRepliesDeleteApiProvider, mReportApiProvider, mFavorApiProvider, mRepliesDetailApiProvider, mForumEventListApiProvider, forumHasNewEventApiProvider, mForumReplyEventApiProvider, mForumReplyApiProvider, mForumTopicListApiProvider, mForumIndexListApiProvider, mForumNotificationEventReplyApiProvider, mForumNotificationTopicReplyApiProvider, mForumTopicDeleteApiProvider, mForumMyFavorApiProvider, mForumMyTopicsApiProvider, mForumReplyKolApiProvider, mForumFollowApiProvider, forumPersonApiProvider, mForumShareStatisticsAPIProvider, mTopicUserRepliesApiProvider, forumNotificationApiProvider, mForumReviewApiProvider);
  }

  /**
   * Builds a ForumDataFactory from three already resolved values instead of providers. Unlike
   * provideInstance, it calls no ForumDataFactory_MembersInjector method, so a caller that needs
   * the 31 API members set must inject them separately.
   */
  public static ForumDataFactory newForumDataFactory(Context context,
      XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
    // Uses the same three-argument constructor as provideInstance, so both paths construct the
    // object identically before injection begins.
    return new ForumDataFactory(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
  }
}
