package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.EventsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UseCase from ForumActivityModule.provideEventUseCase; nothing is cached here.
 */
public final class ForumActivityModule_ProvideEventUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  private final Provider<EventsUseCase> eventUseCaseProvider;

  public ForumActivityModule_ProvideEventUseCaseFactory(ForumActivityModule module, Provider<EventsUseCase> eventUseCaseProvider) {
    this.module = module;
    this.eventUseCaseProvider = eventUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, eventUseCaseProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module, Provider<EventsUseCase> eventUseCaseProvider) {
    return proxyProvideEventUseCase(module, eventUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideEventUseCaseFactory create(ForumActivityModule module, Provider<EventsUseCase> eventUseCaseProvider) {
    return new ForumActivityModule_ProvideEventUseCaseFactory(module, eventUseCaseProvider);
  }

  public static UseCase proxyProvideEventUseCase(ForumActivityModule instance, EventsUseCase eventUseCase) {
    return Preconditions.checkNotNull(
        instance.provideEventUseCase(eventUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
