package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.ForumReplyKolUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UseCase from ForumActivityModule.provideForumReplyKolUseCase; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumReplyKolUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  private final Provider<ForumReplyKolUseCase> forumReplyKolUseCaseProvider;

  public ForumActivityModule_ProvideForumReplyKolUseCaseFactory(ForumActivityModule module, Provider<ForumReplyKolUseCase> forumReplyKolUseCaseProvider) {
    this.module = module;
    this.forumReplyKolUseCaseProvider = forumReplyKolUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, forumReplyKolUseCaseProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module, Provider<ForumReplyKolUseCase> forumReplyKolUseCaseProvider) {
    return proxyProvideForumReplyKolUseCase(module, forumReplyKolUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideForumReplyKolUseCaseFactory create(ForumActivityModule module, Provider<ForumReplyKolUseCase> forumReplyKolUseCaseProvider) {
    return new ForumActivityModule_ProvideForumReplyKolUseCaseFactory(module, forumReplyKolUseCaseProvider);
  }

  public static UseCase proxyProvideForumReplyKolUseCase(ForumActivityModule instance, ForumReplyKolUseCase forumReplyKolUseCase) {
    return Preconditions.checkNotNull(
        instance.provideForumReplyKolUseCase(forumReplyKolUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
