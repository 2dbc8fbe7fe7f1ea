package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.EventReportUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UseCase from ForumActivityModule.provideEventReportUseCase; nothing is cached here.
 */
public final class ForumActivityModule_ProvideEventReportUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  private final Provider<EventReportUseCase> eventReportUseCaseProvider;

  public ForumActivityModule_ProvideEventReportUseCaseFactory(ForumActivityModule module, Provider<EventReportUseCase> eventReportUseCaseProvider) {
    this.module = module;
    this.eventReportUseCaseProvider = eventReportUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, eventReportUseCaseProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module, Provider<EventReportUseCase> eventReportUseCaseProvider) {
    return proxyProvideEventReportUseCase(module, eventReportUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideEventReportUseCaseFactory create(ForumActivityModule module, Provider<EventReportUseCase> eventReportUseCaseProvider) {
    return new ForumActivityModule_ProvideEventReportUseCaseFactory(module, eventReportUseCaseProvider);
  }

  public static UseCase proxyProvideEventReportUseCase(ForumActivityModule instance, EventReportUseCase eventReportUseCase) {
    return Preconditions.checkNotNull(
        instance.provideEventReportUseCase(eventReportUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
