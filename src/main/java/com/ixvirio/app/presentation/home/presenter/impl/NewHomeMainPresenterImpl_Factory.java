package com.ixvirio.app.presentation.home.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetWeatherCacheUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetWeatherRemoteUseCase;
import com.ixvirio.app.presentation.home.model.mapper.HomeMainCoupleInfoModelMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewHomeMainPresenterImpl_Factory implements Factory<NewHomeMainPresenterImpl> {
  private final Provider<UseCase> userMainAlarmUseCaseProvider;

  private final Provider<UseCase> homeMainCoupleInfoUseCaseProvider;

  private final Provider<HomeMainCoupleInfoModelMapper> coupleInfoModelMapperProvider;

  private final Provider<UseCase> homeMainGoToSleepUseCaseProvider;

  private final Provider<UseCase> getForumUserInfoUseCaseProvider;

  private final Provider<GetWeatherRemoteUseCase> getWeatherRemoteUseCaseProvider;

  private final Provider<GetWeatherCacheUseCase> getWeatherCacheUseCaseProvider;

  public NewHomeMainPresenterImpl_Factory(Provider<UseCase> userMainAlarmUseCaseProvider, Provider<UseCase> homeMainCoupleInfoUseCaseProvider, Provider<HomeMainCoupleInfoModelMapper> coupleInfoModelMapperProvider, Provider<UseCase> homeMainGoToSleepUseCaseProvider, Provider<UseCase> getForumUserInfoUseCaseProvider, Provider<GetWeatherRemoteUseCase> getWeatherRemoteUseCaseProvider, Provider<GetWeatherCacheUseCase> getWeatherCacheUseCaseProvider) {
    this.userMainAlarmUseCaseProvider = userMainAlarmUseCaseProvider;
    this.homeMainCoupleInfoUseCaseProvider = homeMainCoupleInfoUseCaseProvider;
    this.coupleInfoModelMapperProvider = coupleInfoModelMapperProvider;
    this.homeMainGoToSleepUseCaseProvider = homeMainGoToSleepUseCaseProvider;
    this.getForumUserInfoUseCaseProvider = getForumUserInfoUseCaseProvider;
    this.getWeatherRemoteUseCaseProvider = getWeatherRemoteUseCaseProvider;
    this.getWeatherCacheUseCaseProvider = getWeatherCacheUseCaseProvider;
  }

  @Override
  public NewHomeMainPresenterImpl get() {
    NewHomeMainPresenterImpl instance = new NewHomeMainPresenterImpl(userMainAlarmUseCaseProvider.get(), homeMainCoupleInfoUseCaseProvider.get(), coupleInfoModelMapperProvider.get(), homeMainGoToSleepUseCaseProvider.get(), getForumUserInfoUseCaseProvider.get(), getWeatherRemoteUseCaseProvider.get(), getWeatherCacheUseCaseProvider.get());
    return instance;
  }

  public static NewHomeMainPresenterImpl_Factory create(Provider<UseCase> userMainAlarmUseCaseProvider, Provider<UseCase> homeMainCoupleInfoUseCaseProvider, Provider<HomeMainCoupleInfoModelMapper> coupleInfoModelMapperProvider, Provider<UseCase> homeMainGoToSleepUseCaseProvider, Provider<UseCase> getForumUserInfoUseCaseProvider, Provider<GetWeatherRemoteUseCase> getWeatherRemoteUseCaseProvider, Provider<GetWeatherCacheUseCase> getWeatherCacheUseCaseProvider) {
    return new NewHomeMainPresenterImpl_Factory(userMainAlarmUseCaseProvider, homeMainCoupleInfoUseCaseProvider, coupleInfoModelMapperProvider, homeMainGoToSleepUseCaseProvider, getForumUserInfoUseCaseProvider, getWeatherRemoteUseCaseProvider, getWeatherCacheUseCaseProvider);
  }
}
