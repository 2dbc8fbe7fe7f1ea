package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.EventFavorUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UseCase from ForumActivityModule.provideEventFavorUseCase; nothing is cached here.
 */
public final class ForumActivityModule_ProvideEventFavorUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  private final Provider<EventFavorUseCase> eventFavorUseCaseProvider;

  public ForumActivityModule_ProvideEventFavorUseCaseFactory(ForumActivityModule module, Provider<EventFavorUseCase> eventFavorUseCaseProvider) {
    this.module = module;
    this.eventFavorUseCaseProvider = eventFavorUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, eventFavorUseCaseProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module, Provider<EventFavorUseCase> eventFavorUseCaseProvider) {
    return proxyProvideEventFavorUseCase(module, eventFavorUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideEventFavorUseCaseFactory create(ForumActivityModule module, Provider<EventFavorUseCase> eventFavorUseCaseProvider) {
    return new ForumActivityModule_ProvideEventFavorUseCaseFactory(module, eventFavorUseCaseProvider);
  }

  public static UseCase proxyProvideEventFavorUseCase(ForumActivityModule instance, EventFavorUseCase eventFavorUseCase) {
    return Preconditions.checkNotNull(
        instance.provideEventFavorUseCase(eventFavorUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
