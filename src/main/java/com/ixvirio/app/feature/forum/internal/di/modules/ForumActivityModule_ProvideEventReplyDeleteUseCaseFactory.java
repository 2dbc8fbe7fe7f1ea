package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.EventReplyDeleteUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UseCase from ForumActivityModule.provideEventReplyDeleteUseCase; nothing is cached here.
 */
public final class ForumActivityModule_ProvideEventReplyDeleteUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  private final Provider<EventReplyDeleteUseCase> eventReplyDeleteUseCaseProvider;

  public ForumActivityModule_ProvideEventReplyDeleteUseCaseFactory(ForumActivityModule module, Provider<EventReplyDeleteUseCase> eventReplyDeleteUseCaseProvider) {
    this.module = module;
    this.eventReplyDeleteUseCaseProvider = eventReplyDeleteUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, eventReplyDeleteUseCaseProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module, Provider<EventReplyDeleteUseCase> eventReplyDeleteUseCaseProvider) {
    return proxyProvideEventReplyDeleteUseCase(module, eventReplyDeleteUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideEventReplyDeleteUseCaseFactory create(ForumActivityModule module, Provider<EventReplyDeleteUseCase> eventReplyDeleteUseCaseProvider) {
    return new ForumActivityModule_ProvideEventReplyDeleteUseCaseFactory(module, eventReplyDeleteUseCaseProvider);
  }

  public static UseCase proxyProvideEventReplyDeleteUseCase(ForumActivityModule instance, EventReplyDeleteUseCase eventReplyDeleteUseCase) {
    return Preconditions.checkNotNull(
        instance.provideEventReplyDeleteUseCase(eventReplyDeleteUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
