/*
 * Builds HomeStreetPresenterImpl for Dagger from nine providers. Seven supply constructor
 * arguments, and two supply the fields that are injected afterwards. get delegates to
 * provideInstance, which constructs a new presenter on each call and pulls one value from every
 * provider for it. Whether those dependencies are shared between presenters depends on the
 * providers. The static create wraps providers in a factory, and newHomeStreetPresenterImpl runs
 * only the constructor.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.presentation.home.model.mapper.HomeStreetInfoMapper;
import com.ixvirio.app.presentation.mark.MarkManager;
import com.ixvirio.app.presentation.model.mapper.HomeDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeStreetPresenterImpl_Factory implements Factory<HomeStreetPresenterImpl> {
  private final Provider<HomeDataMapper> homeDataMapperProvider;

  private final Provider<HomeStreetInfoMapper> homeStreetInfoMapperProvider;

  /**
   * The five UseCase providers share one type and are told apart only by position. Their order in
   * the constructor, in create and in provideInstance must match the presenter's constructor, or
   * the wrong use case is wired to each role.
   */
  private final Provider<UseCase> homeStreetUseCaseProvider;

  private final Provider<UseCase> homeStreetHasNewTaskUseCaseProvider;

  private final Provider<UseCase> forumUpdateCountUseCaseProvider;

  private final Provider<UseCase> hasNewEventUseCaseProvider;

  private final Provider<UseCase> getNotificationCountUseCaseProvider;

  private final Provider<MarkManager> mMarkManagerProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public HomeStreetPresenterImpl_Factory(
      Provider<HomeDataMapper> homeDataMapperProvider,
      Provider<HomeStreetInfoMapper> homeStreetInfoMapperProvider,
      Provider<UseCase> homeStreetUseCaseProvider,
      Provider<UseCase> homeStreetHasNewTaskUseCaseProvider,
      Provider<UseCase> forumUpdateCountUseCaseProvider,
      Provider<UseCase> hasNewEventUseCaseProvider,
      Provider<UseCase> getNotificationCountUseCaseProvider,
      Provider<MarkManager> mMarkManagerProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.homeDataMapperProvider = homeDataMapperProvider;
    this.homeStreetInfoMapperProvider = homeStreetInfoMapperProvider;
    this.homeStreetUseCaseProvider = homeStreetUseCaseProvider;
    this.homeStreetHasNewTaskUseCaseProvider = homeStreetHasNewTaskUseCaseProvider;
    this.forumUpdateCountUseCaseProvider = forumUpdateCountUseCaseProvider;
    this.hasNewEventUseCaseProvider = hasNewEventUseCaseProvider;
    this.getNotificationCountUseCaseProvider = getNotificationCountUseCaseProvider;
    this.mMarkManagerProvider = mMarkManagerProvider;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  /**
   * Returns a new presenter on every call. This factory does no caching, so any per-fragment reuse
   * must come from the component that holds it.
   */
  @Override
  public HomeStreetPresenterImpl get() {
    return provideInstance(
        homeDataMapperProvider,
        homeStreetInfoMapperProvider,
        homeStreetUseCaseProvider,
        homeStreetHasNewTaskUseCaseProvider,
        forumUpdateCountUseCaseProvider,
        hasNewEventUseCaseProvider,
        getNotificationCountUseCaseProvider,
        mMarkManagerProvider,
        mUserConfigRepositoryProvider);
  }

  /**
   * Runs the constructor first, then sets the two field dependencies through the members
   * injector's static helpers. The instance is returned only after both fields are filled.
   */
  public static HomeStreetPresenterImpl provideInstance(
      Provider<HomeDataMapper> homeDataMapperProvider,
      Provider<HomeStreetInfoMapper> homeStreetInfoMapperProvider,
      Provider<UseCase> homeStreetUseCaseProvider,
      Provider<UseCase> homeStreetHasNewTaskUseCaseProvider,
      Provider<UseCase> forumUpdateCountUseCaseProvider,
      Provider<UseCase> hasNewEventUseCaseProvider,
      Provider<UseCase> getNotificationCountUseCaseProvider,
      Provider<MarkManager> mMarkManagerProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    HomeStreetPresenterImpl instance =
        new HomeStreetPresenterImpl(
            homeDataMapperProvider.get(),
            homeStreetInfoMapperProvider.get(),
            homeStreetUseCaseProvider.get(),
            homeStreetHasNewTaskUseCaseProvider.get(),
            forumUpdateCountUseCaseProvider.get(),
            hasNewEventUseCaseProvider.get(),
            getNotificationCountUseCaseProvider.get());
    // These fields cannot be passed to the constructor, so they are set on the finished instance.
    // Methods such as showListInView and updateMark depend on both.
    HomeStreetPresenterImpl_MembersInjector.injectMMarkManager(
        instance, mMarkManagerProvider.get());
    HomeStreetPresenterImpl_MembersInjector.injectMUserConfigRepository(
        instance, mUserConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. No provider is called until get runs.
   */
  public static HomeStreetPresenterImpl_Factory create(
      Provider<HomeDataMapper> homeDataMapperProvider,
      Provider<HomeStreetInfoMapper> homeStreetInfoMapperProvider,
      Provider<UseCase> homeStreetUseCaseProvider,
      Provider<UseCase> homeStreetHasNewTaskUseCaseProvider,
      Provider<UseCase> forumUpdateCountUseCaseProvider,
      Provider<UseCase> hasNewEventUseCaseProvider,
      Provider<UseCase> getNotificationCountUseCaseProvider,
      Provider<MarkManager> mMarkManagerProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new HomeStreetPresenterImpl_Factory(
        homeDataMapperProvider,
        homeStreetInfoMapperProvider,
        homeStreetUseCaseProvider,
        homeStreetHasNewTaskUseCaseProvider,
        forumUpdateCountUseCaseProvider,
        hasNewEventUseCaseProvider,
        getNotificationCountUseCaseProvider,
        mMarkManagerProvider,
        mUserConfigRepositoryProvider);
  }

  /**
   * Runs only the constructor, so mMarkManager and mUserConfigRepository stay null. The caller
   * must inject them, for example with HomeStreetPresenterImpl_MembersInjector, before the street
   * list or updateMark is used.
   */
  public static HomeStreetPresenterImpl newHomeStreetPresenterImpl(HomeDataMapper homeDataMapper,
      HomeStreetInfoMapper homeStreetInfoMapper, UseCase homeStreetUseCase,
      UseCase homeStreetHasNewTaskUseCase, UseCase forumUpdateCountUseCase,
      UseCase hasNewEventUseCase, UseCase getNotificationCountUseCase) {
    return new HomeStreetPresenterImpl(homeDataMapper, homeStreetInfoMapper, homeStreetUseCase,
        homeStreetHasNewTaskUseCase, forumUpdateCountUseCase, hasNewEventUseCase,
        getNotificationCountUseCase);
  }
}
