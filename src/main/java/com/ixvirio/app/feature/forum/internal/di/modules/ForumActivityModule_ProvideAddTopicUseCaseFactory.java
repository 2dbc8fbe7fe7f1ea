package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.AddTopicUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UseCase from ForumActivityModule.provideAddTopicUseCase; nothing is cached here.
 */
public final class ForumActivityModule_ProvideAddTopicUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  private final Provider<AddTopicUseCase> addTopicUseCaseProvider;

  public ForumActivityModule_ProvideAddTopicUseCaseFactory(ForumActivityModule module, Provider<AddTopicUseCase> addTopicUseCaseProvider) {
    this.module = module;
    this.addTopicUseCaseProvider = addTopicUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, addTopicUseCaseProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module, Provider<AddTopicUseCase> addTopicUseCaseProvider) {
    return proxyProvideAddTopicUseCase(module, addTopicUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideAddTopicUseCaseFactory create(ForumActivityModule module, Provider<AddTopicUseCase> addTopicUseCaseProvider) {
    return new ForumActivityModule_ProvideAddTopicUseCaseFactory(module, addTopicUseCaseProvider);
  }

  public static UseCase proxyProvideAddTopicUseCase(ForumActivityModule instance, AddTopicUseCase addTopicUseCase) {
    return Preconditions.checkNotNull(
        instance.provideAddTopicUseCase(addTopicUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
