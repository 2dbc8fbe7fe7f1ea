/*
 * Builds ForumRepliesPresenterImpl for dependency injection from five providers. get() delegates
 * to provideInstance, which calls each provider's get() and passes the results to the constructor,
 * so every get() returns a new presenter. create() only wraps the providers in a factory, and
 * newForumRepliesPresenterImpl() builds a presenter from instances the caller already has.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.feature.forum.model.mapper.ForumReplyModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumRepliesPresenterImpl_Factory implements Factory<ForumRepliesPresenterImpl> {
  /**
   * Providers are kept rather than resolved, so each get() resolves them again.
   */
  private final Provider<UseCase> replyUseCaseProvider;

  private final Provider<UseCase> eventRepliesUseCaseProvider;

  private final Provider<UseCase> eventReportUseCaseProvider;

  private final Provider<UseCase> eventFavorUseCaseProvider;

  private final Provider<ForumReplyModelMapper> topicReplyModelMapperProvider;

  public ForumRepliesPresenterImpl_Factory(
      Provider<UseCase> replyUseCaseProvider,
      Provider<UseCase> eventRepliesUseCaseProvider,
      Provider<UseCase> eventReportUseCaseProvider,
      Provider<UseCase> eventFavorUseCaseProvider,
      Provider<ForumReplyModelMapper> topicReplyModelMapperProvider) {
    this.replyUseCaseProvider = replyUseCaseProvider;
    this.eventRepliesUseCaseProvider = eventRepliesUseCaseProvider;
    this.eventReportUseCaseProvider = eventReportUseCaseProvider;
    this.eventFavorUseCaseProvider = eventFavorUseCaseProvider;
    this.topicReplyModelMapperProvider = topicReplyModelMapperProvider;
  }

  @Override
  public ForumRepliesPresenterImpl get() {
    return provideInstance(
        replyUseCaseProvider,
        eventRepliesUseCaseProvider,
        eventReportUseCaseProvider,
        eventFavorUseCaseProvider,
        topicReplyModelMapperProvider);
  }

  /**
   * Argument order must follow the constructor: reply, event replies, event report, event favor,
   * then mapper. The four UseCase arguments share one type, so swapping two of them still compiles
   * but wires the wrong use case.
   */
  public static ForumRepliesPresenterImpl provideInstance(
      Provider<UseCase> replyUseCaseProvider,
      Provider<UseCase> eventRepliesUseCaseProvider,
      Provider<UseCase> eventReportUseCaseProvider,
      Provider<UseCase> eventFavorUseCaseProvider,
      Provider<ForumReplyModelMapper> topicReplyModelMapperProvider) {
    return new ForumRepliesPresenterImpl(
        replyUseCaseProvider.get(),
        eventRepliesUseCaseProvider.get(),
        eventReportUseCaseProvider.get(),
        eventFavorUseCaseProvider.get(),
        topicReplyModelMapperProvider.get());
  }

  public static ForumRepliesPresenterImpl_Factory create(
      Provider<UseCase> replyUseCaseProvider,
      Provider<UseCase> eventRepliesUseCaseProvider,
      Provider<UseCase> eventReportUseCaseProvider,
      Provider<UseCase> eventFavorUseCaseProvider,
      Provider<ForumReplyModelMapper> topicReplyModelMapperProvider) {
    return new ForumRepliesPresenterImpl_Factory(
        replyUseCaseProvider,
        eventRepliesUseCaseProvider,
        eventReportUseCaseProvider,
        eventFavorUseCaseProvider,
        topicReplyModelMapperProvider);
  }

  /**
   * Uses no providers. The presenter has no injected fields, so this gives the same fully built
   * object as provideInstance.
   */
  public static ForumRepliesPresenterImpl newForumRepliesPresenterImpl(UseCase replyUseCase,
      UseCase eventRepliesUseCase, UseCase eventReportUseCase, UseCase eventFavorUseCase,
      ForumReplyModelMapper topicReplyModelMapper) {
    return new ForumRepliesPresenterImpl(replyUseCase, eventRepliesUseCase, eventReportUseCase, eventFavorUseCase, topicReplyModelMapper);
  }
}
