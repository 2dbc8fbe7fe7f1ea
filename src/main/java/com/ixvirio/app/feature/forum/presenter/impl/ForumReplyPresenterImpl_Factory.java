/*
 * Builds ForumReplyPresenterImpl for dependency injection in two steps. First it constructs the
 * presenter from six providers, then it sets the mForumHelper field through
 * ForumReplyPresenterImpl_MembersInjector. get() delegates to provideInstance, so each call
 * resolves every provider again and returns a new presenter. create() only wraps the providers in
 * a factory. newForumReplyPresenterImpl() builds a presenter from ready instances but leaves out
 * the member-injection step.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.feature.forum.model.mapper.ForumReplyModelMapper;
import com.ixvirio.app.feature.forum.utils.ForumHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumReplyPresenterImpl_Factory implements Factory<ForumReplyPresenterImpl> {
  /**
   * The first five providers supply the reply, reply-event, topic-report, event-report and kol use
   * cases, in the constructor's parameter order.
   */
  private final Provider<UseCase> useCaseProvider;

  private final Provider<UseCase> replyEventUseCaseProvider;

  private final Provider<UseCase> reportTopicUseCaseProvider;

  private final Provider<UseCase> reportEventUseCaseProvider;

  private final Provider<UseCase> replyKolUseCaseProvider;

  private final Provider<ForumReplyModelMapper> forumReplyModelMapperProvider;

  /**
   * This helper is not a constructor argument; it is applied only after construction, in
   * provideInstance.
   */
  private final Provider<ForumHelper> mForumHelperProvider;

  public ForumReplyPresenterImpl_Factory(
      Provider<UseCase> useCaseProvider,
      Provider<UseCase> replyEventUseCaseProvider,
      Provider<UseCase> reportTopicUseCaseProvider,
      Provider<UseCase> reportEventUseCaseProvider,
      Provider<UseCase> replyKolUseCaseProvider,
      Provider<ForumReplyModelMapper> forumReplyModelMapperProvider,
      Provider<ForumHelper> mForumHelperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.replyEventUseCaseProvider = replyEventUseCaseProvider;
    this.reportTopicUseCaseProvider = reportTopicUseCaseProvider;
    this.reportEventUseCaseProvider = reportEventUseCaseProvider;
    this.replyKolUseCaseProvider = replyKolUseCaseProvider;
    this.forumReplyModelMapperProvider = forumReplyModelMapperProvider;
    this.mForumHelperProvider = mForumHelperProvider;
  }

  /**
   * Each call builds a new presenter and takes a new helper value from its provider.
   */
  @Override
  public ForumReplyPresenterImpl get() {
    return provideInstance(
        useCaseProvider,
        replyEventUseCaseProvider,
        reportTopicUseCaseProvider,
        reportEventUseCaseProvider,
        replyKolUseCaseProvider,
        forumReplyModelMapperProvider,
        mForumHelperProvider);
  }

  /**
   * The six constructor arguments must keep the constructor's order, since five share the UseCase
   * type and a swap still compiles. The helper provider comes last because it is used only after
   * construction.
   */
  public static ForumReplyPresenterImpl provideInstance(
      Provider<UseCase> useCaseProvider,
      Provider<UseCase> replyEventUseCaseProvider,
      Provider<UseCase> reportTopicUseCaseProvider,
      Provider<UseCase> reportEventUseCaseProvider,
      Provider<UseCase> replyKolUseCaseProvider,
      Provider<ForumReplyModelMapper> forumReplyModelMapperProvider,
      Provider<ForumHelper> mForumHelperProvider) {
    ForumReplyPresenterImpl instance = new ForumReplyPresenterImpl(
        useCaseProvider.get(),
        replyEventUseCaseProvider.get(),
        reportTopicUseCaseProvider.get(),
        reportEventUseCaseProvider.get(),
        replyKolUseCaseProvider.get(),
        forumReplyModelMapperProvider.get());
    // Member injection can only happen once the instance exists. getLoverId reads mForumHelper, so
    // this step must run before the presenter is used.
    ForumReplyPresenterImpl_MembersInjector.injectMForumHelper(instance, mForumHelperProvider.get());
    return instance;
  }

  public static ForumReplyPresenterImpl_Factory create(
      Provider<UseCase> useCaseProvider,
      Provider<UseCase> replyEventUseCaseProvider,
      Provider<UseCase> reportTopicUseCaseProvider,
      Provider<UseCase> reportEventUseCaseProvider,
      Provider<UseCase> replyKolUseCaseProvider,
      Provider<ForumReplyModelMapper> forumReplyModelMapperProvider,
      Provider<ForumHelper> mForumHelperProvider) {
    return new ForumReplyPresenterImpl_Factory(
        useCaseProvider,
        replyEventUseCaseProvider,
        reportTopicUseCaseProvider,
        reportEventUseCaseProvider,
        replyKolUseCaseProvider,
        forumReplyModelMapperProvider,
        mForumHelperProvider);
  }

  /**
   * Builds the presenter without the helper, so a caller of this method must set mForumHelper
   * itself before getLoverId is called.
   */
  public static ForumReplyPresenterImpl newForumReplyPresenterImpl(UseCase useCase,
      UseCase replyEventUseCase, UseCase reportTopicUseCase, UseCase reportEventUseCase,
      UseCase replyKolUseCase, ForumReplyModelMapper forumReplyModelMapper) {
    return new ForumReplyPresenterImpl(useCase, replyEventUseCase, reportTopicUseCase, reportEventUseCase, replyKolUseCase, forumReplyModelMapper);
  }
}
