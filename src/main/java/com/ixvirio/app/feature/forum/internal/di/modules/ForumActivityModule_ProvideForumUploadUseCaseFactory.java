package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.ForumUploadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UseCase from ForumActivityModule.provideForumUploadUseCase; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumUploadUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  private final Provider<ForumUploadUseCase> forumUploadUseCaseProvider;

  public ForumActivityModule_ProvideForumUploadUseCaseFactory(ForumActivityModule module, Provider<ForumUploadUseCase> forumUploadUseCaseProvider) {
    this.module = module;
    this.forumUploadUseCaseProvider = forumUploadUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, forumUploadUseCaseProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module, Provider<ForumUploadUseCase> forumUploadUseCaseProvider) {
    return proxyProvideForumUploadUseCase(module, forumUploadUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideForumUploadUseCaseFactory create(ForumActivityModule module, Provider<ForumUploadUseCase> forumUploadUseCaseProvider) {
    return new ForumActivityModule_ProvideForumUploadUseCaseFactory(module, forumUploadUseCaseProvider);
  }

  public static UseCase proxyProvideForumUploadUseCase(ForumActivityModule instance, ForumUploadUseCase forumUploadUseCase) {
    return Preconditions.checkNotNull(
        instance.provideForumUploadUseCase(forumUploadUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
