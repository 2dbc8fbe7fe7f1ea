/*
 * Lets Dagger build ForumEventStoreFactory from seven API providers. create stores the providers,
 * and get reads one value from each through provideInstance before calling the injected
 * constructor. newForumEventStoreFactory does the same with objects that are already resolved. The
 * argument order in every method follows the constructor: event, replies, favor reply, report,
 * reply delete, reply event, then notification reply.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.net.forum.EventFavorReplyApi;
import com.ixvirio.app.data.net.forum.EventRepliesApi;
import com.ixvirio.app.data.net.forum.EventReplyDeleteApi;
import com.ixvirio.app.data.net.forum.EventReportApi;
import com.ixvirio.app.data.net.forum.ForumEventApi;
import com.ixvirio.app.data.net.forum.ForumNotificationEventReplyApi;
import com.ixvirio.app.data.net.forum.ForumReplyEventApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so each dependency is resolved only when get is called,
 * and again on each later call.
 */
public final class ForumEventStoreFactory_Factory implements Factory<ForumEventStoreFactory> {
  private final Provider<ForumEventApi> forumEventApiProvider;

  private final Provider<EventRepliesApi> eventRepliesApiProvider;

  private final Provider<EventFavorReplyApi> eventFavorReplyApiProvider;

  private final Provider<EventReportApi> eventReportApiProvider;

  private final Provider<EventReplyDeleteApi> eventReplyDeleteApiProvider;

  private final Provider<ForumReplyEventApi> forumReplyEventApiProvider;

  private final Provider<ForumNotificationEventReplyApi> forumNotificationEventReplyApiProvider;

  /**
   * Only assigns the seven providers. None of them is read until get runs, so building this
   * factory constructs no API object.
   */
  public ForumEventStoreFactory_Factory(Provider<ForumEventApi> forumEventApiProvider,
      Provider<EventRepliesApi> eventRepliesApiProvider,
      Provider<EventFavorReplyApi> eventFavorReplyApiProvider,
      Provider<EventReportApi> eventReportApiProvider,
      Provider<EventReplyDeleteApi> eventReplyDeleteApiProvider,
      Provider<ForumReplyEventApi> forumReplyEventApiProvider,
      Provider<ForumNotificationEventReplyApi> forumNotificationEventReplyApiProvider) {
    this.forumEventApiProvider = forumEventApiProvider;
    this.eventRepliesApiProvider = eventRepliesApiProvider;
    this.eventFavorReplyApiProvider = eventFavorReplyApiProvider;
    this.eventReportApiProvider = eventReportApiProvider;
    this.eventReplyDeleteApiProvider = eventReplyDeleteApiProvider;
    this.forumReplyEventApiProvider = forumReplyEventApiProvider;
    this.forumNotificationEventReplyApiProvider = forumNotificationEventReplyApiProvider;
  }

  @Override 
  public ForumEventStoreFactory get() {
    // Each call goes through provideInstance and so returns a new ForumEventStoreFactory. Whether
    // the seven APIs inside are shared between calls depends on what each provider returns.
    return provideInstance(forumEventApiProvider, eventRepliesApiProvider, eventFavorReplyApiProvider, eventReportApiProvider, eventReplyDeleteApiProvider, forumReplyEventApiProvider, forumNotificationEventReplyApiProvider);
  }

  /**
   * Reads each provider once, left to right, and passes the results by position. If any provider
   * throws, no factory is built and the exception propagates to the caller.
   */
  public static ForumEventStoreFactory provideInstance(
      Provider<ForumEventApi> forumEventApiProvider,
      Provider<EventRepliesApi> eventRepliesApiProvider,
      Provider<EventFavorReplyApi> eventFavorReplyApiProvider,
      Provider<EventReportApi> eventReportApiProvider,
      Provider<EventReplyDeleteApi> eventReplyDeleteApiProvider,
      Provider<ForumReplyEventApi> forumReplyEventApiProvider,
      Provider<ForumNotificationEventReplyApi> forumNotificationEventReplyApiProvider) {
    return new ForumEventStoreFactory(forumEventApiProvider.get(), eventRepliesApiProvider.get(), eventFavorReplyApiProvider.get(), eventReportApiProvider.get(), eventReplyDeleteApiProvider.get(), forumReplyEventApiProvider.get(), forumNotificationEventReplyApiProvider.get());
  }

  /**
   * Mirrors the constructor, with the same seven providers in the same order, giving callers a
   * Factory without using new.
   */
  public static ForumEventStoreFactory_Factory create(
      Provider<ForumEventApi> forumEventApiProvider,
      Provider<EventRepliesApi> eventRepliesApiProvider,
      Provider<EventFavorReplyApi> eventFavorReplyApiProvider,
      Provider<EventReportApi> eventReportApiProvider,
      Provider<EventReplyDeleteApi> eventReplyDeleteApiProvider,
      Provider<ForumReplyEventApi> forumReplyEventApiProvider,
      Provider<ForumNotificationEventReplyApi> forumNotificationEventReplyApiProvider) {
    return new ForumEventStoreFactory_Factory(forumEventApiProvider, eventRepliesApiProvider, eventFavorReplyApiProvider, eventReportApiProvider, eventReplyDeleteApiProvider, forumReplyEventApiProvider, forumNotificationEventReplyApiProvider);
  }

  /**
   * For callers holding the seven API objects directly. No providers are involved, and the
   * arguments go straight to the injected constructor in the same order.
   */
  public static ForumEventStoreFactory newForumEventStoreFactory(ForumEventApi forumEventApi,
      EventRepliesApi eventRepliesApi, EventFavorReplyApi eventFavorReplyApi,
      EventReportApi eventReportApi, EventReplyDeleteApi eventReplyDeleteApi,
      ForumReplyEventApi forumReplyEventApi,
      ForumNotificationEventReplyApi forumNotificationEventReplyApi) {
    return new ForumEventStoreFactory(forumEventApi, eventRepliesApi, eventFavorReplyApi, eventReportApi, eventReplyDeleteApi, forumReplyEventApi, forumNotificationEventReplyApi);
  }
}
