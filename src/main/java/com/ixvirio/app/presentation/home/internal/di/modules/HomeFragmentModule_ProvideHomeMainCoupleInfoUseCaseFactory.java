package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.home.HomeMainCoupleInfoUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeFragmentModule_ProvideHomeMainCoupleInfoUseCaseFactory implements Factory<UseCase> {
  private final Provider<HomeMainCoupleInfoUseCase> homeMainCoupleInfoUseCaseProvider;

  public HomeFragmentModule_ProvideHomeMainCoupleInfoUseCaseFactory(Provider<HomeMainCoupleInfoUseCase> homeMainCoupleInfoUseCaseProvider) {
    this.homeMainCoupleInfoUseCaseProvider = homeMainCoupleInfoUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return Preconditions.checkNotNull(HomeFragmentModule.provideHomeMainCoupleInfoUseCase(homeMainCoupleInfoUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeFragmentModule_ProvideHomeMainCoupleInfoUseCaseFactory create(Provider<HomeMainCoupleInfoUseCase> homeMainCoupleInfoUseCaseProvider) {
    return new HomeFragmentModule_ProvideHomeMainCoupleInfoUseCaseFactory(homeMainCoupleInfoUseCaseProvider);
  }
}
