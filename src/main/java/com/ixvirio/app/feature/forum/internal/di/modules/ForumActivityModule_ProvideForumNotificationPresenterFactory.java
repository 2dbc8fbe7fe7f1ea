package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.presenter.ForumNotificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForumNotificationPresenter from ForumActivityModule.provideForumNotificationPresenter; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumNotificationPresenterFactory implements Factory<ForumNotificationPresenter> {
  private final ForumActivityModule module;

  private final Provider<UseCase> useCaseListProvider;

  private final Provider<UseCase> useCaseClearProvider;

  private final Provider<ForumDataMapper> mapperProvider;

  public ForumActivityModule_ProvideForumNotificationPresenterFactory(ForumActivityModule module, Provider<UseCase> useCaseListProvider, Provider<UseCase> useCaseClearProvider, Provider<ForumDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseListProvider = useCaseListProvider;
    this.useCaseClearProvider = useCaseClearProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ForumNotificationPresenter get() {
    return provideInstance(module, useCaseListProvider, useCaseClearProvider, mapperProvider);
  }

  public static ForumNotificationPresenter provideInstance(ForumActivityModule module, Provider<UseCase> useCaseListProvider, Provider<UseCase> useCaseClearProvider, Provider<ForumDataMapper> mapperProvider) {
    return proxyProvideForumNotificationPresenter(module, useCaseListProvider.get(), useCaseClearProvider.get(), mapperProvider.get());
  }

  public static ForumActivityModule_ProvideForumNotificationPresenterFactory create(ForumActivityModule module, Provider<UseCase> useCaseListProvider, Provider<UseCase> useCaseClearProvider, Provider<ForumDataMapper> mapperProvider) {
    return new ForumActivityModule_ProvideForumNotificationPresenterFactory(module, useCaseListProvider, useCaseClearProvider, mapperProvider);
  }

  public static ForumNotificationPresenter proxyProvideForumNotificationPresenter(ForumActivityModule instance, UseCase useCaseList, UseCase useCaseClear, ForumDataMapper mapper) {
    return Preconditions.checkNotNull(
        instance.provideForumNotificationPresenter(useCaseList, useCaseClear, mapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
