package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.ForumReplyEventUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UseCase from ForumActivityModule.provideForumReplyEventUseCase; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumReplyEventUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  private final Provider<ForumReplyEventUseCase> forumReplyEventUseCaseProvider;

  public ForumActivityModule_ProvideForumReplyEventUseCaseFactory(ForumActivityModule module, Provider<ForumReplyEventUseCase> forumReplyEventUseCaseProvider) {
    this.module = module;
    this.forumReplyEventUseCaseProvider = forumReplyEventUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, forumReplyEventUseCaseProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module, Provider<ForumReplyEventUseCase> forumReplyEventUseCaseProvider) {
    return proxyProvideForumReplyEventUseCase(module, forumReplyEventUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideForumReplyEventUseCaseFactory create(ForumActivityModule module, Provider<ForumReplyEventUseCase> forumReplyEventUseCaseProvider) {
    return new ForumActivityModule_ProvideForumReplyEventUseCaseFactory(module, forumReplyEventUseCaseProvider);
  }

  public static UseCase proxyProvideForumReplyEventUseCase(ForumActivityModule instance, ForumReplyEventUseCase forumReplyEventUseCase) {
    return Preconditions.checkNotNull(
        instance.provideForumReplyEventUseCase(forumReplyEventUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
