package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.EventRepliesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UseCase from ForumActivityModule.provideEventRepliesUseCase; nothing is cached here.
 */
public final class ForumActivityModule_ProvideEventRepliesUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  private final Provider<EventRepliesUseCase> eventRepliesUseCaseProvider;

  public ForumActivityModule_ProvideEventRepliesUseCaseFactory(ForumActivityModule module, Provider<EventRepliesUseCase> eventRepliesUseCaseProvider) {
    this.module = module;
    this.eventRepliesUseCaseProvider = eventRepliesUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, eventRepliesUseCaseProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module, Provider<EventRepliesUseCase> eventRepliesUseCaseProvider) {
    return proxyProvideEventRepliesUseCase(module, eventRepliesUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideEventRepliesUseCaseFactory create(ForumActivityModule module, Provider<EventRepliesUseCase> eventRepliesUseCaseProvider) {
    return new ForumActivityModule_ProvideEventRepliesUseCaseFactory(module, eventRepliesUseCaseProvider);
  }

  public static UseCase proxyProvideEventRepliesUseCase(ForumActivityModule instance, EventRepliesUseCase eventRepliesUseCase) {
    return Preconditions.checkNotNull(
        instance.provideEventRepliesUseCase(eventRepliesUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
