/*
 * Builds NewHomeMePresenterImpl objects for Dagger from seven providers: four of plain UseCase,
 * one HomeMainCoupleInfoModelMapper, one GetWeatherRemoteUseCase and one GetWeatherCacheUseCase.
 * create wraps the providers without resolving them. get resolves every provider through
 * provideInstance each time it is called. newNewHomeMePresenterImpl builds the presenter from
 * objects that are already resolved. All three paths pass the arguments in one fixed order, and
 * that order must match the presenter constructor's parameter order.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetWeatherCacheUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetWeatherRemoteUseCase;
import com.ixvirio.app.presentation.home.model.mapper.HomeMainCoupleInfoModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewHomeMePresenterImpl_Factory implements Factory<NewHomeMePresenterImpl> {
  /**
   * Four of the seven fields share the type Provider<UseCase>, so only their position tells them
   * apart. Swapping two of them in any argument list below would still compile but would hand the
   * presenter the wrong use case.
   */
  private final Provider<UseCase> userMainAlarmUseCaseProvider;

  private final Provider<UseCase> homeMainCoupleInfoUseCaseProvider;

  private final Provider<HomeMainCoupleInfoModelMapper> coupleInfoModelMapperProvider;

  private final Provider<UseCase> homeMainGoToSleepUseCaseProvider;

  private final Provider<UseCase> getForumUserInfoUseCaseProvider;

  private final Provider<GetWeatherRemoteUseCase> getWeatherRemoteUseCaseProvider;

  private final Provider<GetWeatherCacheUseCase> getWeatherCacheUseCaseProvider;

  /**
   * Only stores the providers. Nothing is resolved here, so a provider that fails to resolve fails
   * later, inside get.
   */
  public NewHomeMePresenterImpl_Factory(
      Provider<UseCase> userMainAlarmUseCaseProvider,
      Provider<UseCase> homeMainCoupleInfoUseCaseProvider,
      Provider<HomeMainCoupleInfoModelMapper> coupleInfoModelMapperProvider,
      Provider<UseCase> homeMainGoToSleepUseCaseProvider,
      Provider<UseCase> getForumUserInfoUseCaseProvider,
      Provider<GetWeatherRemoteUseCase> getWeatherRemoteUseCaseProvider,
      Provider<GetWeatherCacheUseCase> getWeatherCacheUseCaseProvider) {
    this.userMainAlarmUseCaseProvider = userMainAlarmUseCaseProvider;
    this.homeMainCoupleInfoUseCaseProvider = homeMainCoupleInfoUseCaseProvider;
    this.coupleInfoModelMapperProvider = coupleInfoModelMapperProvider;
    this.homeMainGoToSleepUseCaseProvider = homeMainGoToSleepUseCaseProvider;
    this.getForumUserInfoUseCaseProvider = getForumUserInfoUseCaseProvider;
    this.getWeatherRemoteUseCaseProvider = getWeatherRemoteUseCaseProvider;
    this.getWeatherCacheUseCaseProvider = getWeatherCacheUseCaseProvider;
  }

  /**
   * Resolves the providers again on every call. Whether the presenter receives fresh or shared
   * dependencies therefore depends on how each provider's binding is scoped, not on this factory.
   */
  @Override
  public NewHomeMePresenterImpl get() {
    return provideInstance(
        userMainAlarmUseCaseProvider,
        homeMainCoupleInfoUseCaseProvider,
        coupleInfoModelMapperProvider,
        homeMainGoToSleepUseCaseProvider,
        getForumUserInfoUseCaseProvider,
        getWeatherRemoteUseCaseProvider,
        getWeatherCacheUseCaseProvider);
  }

  public static NewHomeMePresenterImpl provideInstance(
      Provider<UseCase> userMainAlarmUseCaseProvider,
      Provider<UseCase> homeMainCoupleInfoUseCaseProvider,
      Provider<HomeMainCoupleInfoModelMapper> coupleInfoModelMapperProvider,
      Provider<UseCase> homeMainGoToSleepUseCaseProvider,
      Provider<UseCase> getForumUserInfoUseCaseProvider,
      Provider<GetWeatherRemoteUseCase> getWeatherRemoteUseCaseProvider,
      Provider<GetWeatherCacheUseCase> getWeatherCacheUseCaseProvider) {
    // The Provider.get calls are evaluated left to right in argument order. If one of them throws,
    // the later providers are never asked and no presenter is built.
    return new NewHomeMePresenterImpl(
        userMainAlarmUseCaseProvider.get(),
        homeMainCoupleInfoUseCaseProvider.get(),
        coupleInfoModelMapperProvider.get(),
        homeMainGoToSleepUseCaseProvider.get(),
        getForumUserInfoUseCaseProvider.get(),
        getWeatherRemoteUseCaseProvider.get(),
        getWeatherCacheUseCaseProvider.get());
  }

  /**
   * Static entry point that returns a new factory holding the given providers. No dependency is
   * resolved until get is called on the result.
   */
  public static NewHomeMePresenterImpl_Factory create(
      Provider<UseCase> userMainAlarmUseCaseProvider,
      Provider<UseCase> homeMainCoupleInfoUseCaseProvider,
      Provider<HomeMainCoupleInfoModelMapper> coupleInfoModelMapperProvider,
      Provider<UseCase> homeMainGoToSleepUseCaseProvider,
      Provider<UseCase> getForumUserInfoUseCaseProvider,
      Provider<GetWeatherRemoteUseCase> getWeatherRemoteUseCaseProvider,
      Provider<GetWeatherCacheUseCase> getWeatherCacheUseCaseProvider) {
    return new NewHomeMePresenterImpl_Factory(
        userMainAlarmUseCaseProvider,
        homeMainCoupleInfoUseCaseProvider,
        coupleInfoModelMapperProvider,
        homeMainGoToSleepUseCaseProvider,
        getForumUserInfoUseCaseProvider,
        getWeatherRemoteUseCaseProvider,
        getWeatherCacheUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely. A caller that already holds the seven objects passes them in
   * the same order that provideInstance uses.
   */
  public static NewHomeMePresenterImpl newNewHomeMePresenterImpl(
      UseCase userMainAlarmUseCase,
      UseCase homeMainCoupleInfoUseCase,
      HomeMainCoupleInfoModelMapper coupleInfoModelMapper,
      UseCase homeMainGoToSleepUseCase,
      UseCase getForumUserInfoUseCase,
      GetWeatherRemoteUseCase getWeatherRemoteUseCase,
      GetWeatherCacheUseCase getWeatherCacheUseCase) {
    return new NewHomeMePresenterImpl(
        userMainAlarmUseCase,
        homeMainCoupleInfoUseCase,
        coupleInfoModelMapper,
        homeMainGoToSleepUseCase,
        getForumUserInfoUseCase,
        getWeatherRemoteUseCase,
        getWeatherCacheUseCase);
  }
}
