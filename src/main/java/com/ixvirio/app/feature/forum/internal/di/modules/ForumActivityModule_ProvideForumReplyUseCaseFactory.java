package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.ForumReplyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UseCase from ForumActivityModule.provideForumReplyUseCase; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumReplyUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  private final Provider<ForumReplyUseCase> forumReplyUseCaseProvider;

  public ForumActivityModule_ProvideForumReplyUseCaseFactory(ForumActivityModule module, Provider<ForumReplyUseCase> forumReplyUseCaseProvider) {
    this.module = module;
    this.forumReplyUseCaseProvider = forumReplyUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, forumReplyUseCaseProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module, Provider<ForumReplyUseCase> forumReplyUseCaseProvider) {
    return proxyProvideForumReplyUseCase(module, forumReplyUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideForumReplyUseCaseFactory create(ForumActivityModule module, Provider<ForumReplyUseCase> forumReplyUseCaseProvider) {
    return new ForumActivityModule_ProvideForumReplyUseCaseFactory(module, forumReplyUseCaseProvider);
  }

  public static UseCase proxyProvideForumReplyUseCase(ForumActivityModule instance, ForumReplyUseCase forumReplyUseCase) {
    return Preconditions.checkNotNull(
        instance.provideForumReplyUseCase(forumReplyUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
