/*
 * Dagger factory that holds one Provider per presenter constructor argument and builds a new
 * presenter on each get by pulling a value from every provider. The static create wraps the
 * providers in a factory. provideInstance constructs the presenter directly from providers, and
 * newForumEventDetailPresenterImpl constructs it directly from plain values.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.feature.forum.model.mapper.ForumReplyModelMapper;
import com.ixvirio.app.feature.forum.model.mapper.TopicModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumEventDetailPresenterImpl_Factory implements Factory<ForumEventDetailPresenterImpl> {
  private final Provider<UseCase> eventUseCaseProvider;

  private final Provider<TopicModelMapper> topicModelMapperProvider;

  private final Provider<UseCase> eventRepliesUseCaseProvider;

  private final Provider<ForumReplyModelMapper> topicReplyModelMapperProvider;

  private final Provider<UseCase> eventFavorUseCaseProvider;

  private final Provider<UseCase> eventReportUseCaseProvider;

  private final Provider<UseCase> eventReplyDeleteUseCaseProvider;

  private final Provider<UseCase> forumEventNotificationReplyUseCaseProvider;

  private final Provider<UseCase> forumShareStaticsUseCaseProvider;

  /**
   * Stores the providers only; nothing is resolved until get is called.
   */
  public ForumEventDetailPresenterImpl_Factory(
      Provider<UseCase> eventUseCaseProvider,
      Provider<TopicModelMapper> topicModelMapperProvider,
      Provider<UseCase> eventRepliesUseCaseProvider,
      Provider<ForumReplyModelMapper> topicReplyModelMapperProvider,
      Provider<UseCase> eventFavorUseCaseProvider,
      Provider<UseCase> eventReportUseCaseProvider,
      Provider<UseCase> eventReplyDeleteUseCaseProvider,
      Provider<UseCase> forumEventNotificationReplyUseCaseProvider,
      Provider<UseCase> forumShareStaticsUseCaseProvider) {
    this.eventUseCaseProvider = eventUseCaseProvider;
    this.topicModelMapperProvider = topicModelMapperProvider;
    this.eventRepliesUseCaseProvider = eventRepliesUseCaseProvider;
    this.topicReplyModelMapperProvider = topicReplyModelMapperProvider;
    this.eventFavorUseCaseProvider = eventFavorUseCaseProvider;
    this.eventReportUseCaseProvider = eventReportUseCaseProvider;
    this.eventReplyDeleteUseCaseProvider = eventReplyDeleteUseCaseProvider;
    this.forumEventNotificationReplyUseCaseProvider = forumEventNotificationReplyUseCaseProvider;
    this.forumShareStaticsUseCaseProvider = forumShareStaticsUseCaseProvider;
  }

  /**
   * Nothing is cached here: every call resolves all nine providers again and returns a new
   * presenter.
   */
  @Override
  public ForumEventDetailPresenterImpl get() {
    return provideInstance(
        eventUseCaseProvider,
        topicModelMapperProvider,
        eventRepliesUseCaseProvider,
        topicReplyModelMapperProvider,
        eventFavorUseCaseProvider,
        eventReportUseCaseProvider,
        eventReplyDeleteUseCaseProvider,
        forumEventNotificationReplyUseCaseProvider,
        forumShareStaticsUseCaseProvider);
  }

  /**
   * Calls get on each provider in constructor order. Whether a provider hands back a shared or a
   * new use case depends on its own binding, not on this method.
   */
  public static ForumEventDetailPresenterImpl provideInstance(
      Provider<UseCase> eventUseCaseProvider,
      Provider<TopicModelMapper> topicModelMapperProvider,
      Provider<UseCase> eventRepliesUseCaseProvider,
      Provider<ForumReplyModelMapper> topicReplyModelMapperProvider,
      Provider<UseCase> eventFavorUseCaseProvider,
      Provider<UseCase> eventReportUseCaseProvider,
      Provider<UseCase> eventReplyDeleteUseCaseProvider,
      Provider<UseCase> forumEventNotificationReplyUseCaseProvider,
      Provider<UseCase> forumShareStaticsUseCaseProvider) {
    return new ForumEventDetailPresenterImpl(
        eventUseCaseProvider.get(),
        topicModelMapperProvider.get(),
        eventRepliesUseCaseProvider.get(),
        topicReplyModelMapperProvider.get(),
        eventFavorUseCaseProvider.get(),
        eventReportUseCaseProvider.get(),
        eventReplyDeleteUseCaseProvider.get(),
        forumEventNotificationReplyUseCaseProvider.get(),
        forumShareStaticsUseCaseProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with these providers.
   */
  public static ForumEventDetailPresenterImpl_Factory create(
      Provider<UseCase> eventUseCaseProvider,
      Provider<TopicModelMapper> topicModelMapperProvider,
      Provider<UseCase> eventRepliesUseCaseProvider,
      Provider<ForumReplyModelMapper> topicReplyModelMapperProvider,
      Provider<UseCase> eventFavorUseCaseProvider,
      Provider<UseCase> eventReportUseCaseProvider,
      Provider<UseCase> eventReplyDeleteUseCaseProvider,
      Provider<UseCase> forumEventNotificationReplyUseCaseProvider,
      Provider<UseCase> forumShareStaticsUseCaseProvider) {
    return new ForumEventDetailPresenterImpl_Factory(
        eventUseCaseProvider,
        topicModelMapperProvider,
        eventRepliesUseCaseProvider,
        topicReplyModelMapperProvider,
        eventFavorUseCaseProvider,
        eventReportUseCaseProvider,
        eventReplyDeleteUseCaseProvider,
        forumEventNotificationReplyUseCaseProvider,
        forumShareStaticsUseCaseProvider);
  }

  /**
   * Builds the presenter from values already resolved, skipping the providers; arguments pass
   * through in constructor order.
   */
  public static ForumEventDetailPresenterImpl newForumEventDetailPresenterImpl(
      UseCase eventUseCase,
      TopicModelMapper topicModelMapper,
      UseCase eventRepliesUseCase,
      ForumReplyModelMapper topicReplyModelMapper,
      UseCase eventFavorUseCase,
      UseCase eventReportUseCase,
      UseCase eventReplyDeleteUseCase,
      UseCase forumEventNotificationReplyUseCase,
      UseCase forumShareStaticsUseCase) {
    return new ForumEventDetailPresenterImpl(
        eventUseCase,
        topicModelMapper,
        eventRepliesUseCase,
        topicReplyModelMapper,
        eventFavorUseCase,
        eventReportUseCase,
        eventReplyDeleteUseCase,
        forumEventNotificationReplyUseCase,
        forumShareStaticsUseCase);
  }
}
