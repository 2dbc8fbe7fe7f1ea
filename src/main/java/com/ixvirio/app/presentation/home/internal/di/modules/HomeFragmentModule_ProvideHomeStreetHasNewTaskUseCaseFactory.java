package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.home.HomeStreetHasNewTaskUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeFragmentModule_ProvideHomeStreetHasNewTaskUseCaseFactory implements Factory<UseCase> {
  private final Provider<HomeStreetHasNewTaskUseCase> homeStreetHasNewTaskUseCaseProvider;

  public HomeFragmentModule_ProvideHomeStreetHasNewTaskUseCaseFactory(Provider<HomeStreetHasNewTaskUseCase> homeStreetHasNewTaskUseCaseProvider) {
    this.homeStreetHasNewTaskUseCaseProvider = homeStreetHasNewTaskUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return Preconditions.checkNotNull(HomeFragmentModule.provideHomeStreetHasNewTaskUseCase(homeStreetHasNewTaskUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeFragmentModule_ProvideHomeStreetHasNewTaskUseCaseFactory create(Provider<HomeStreetHasNewTaskUseCase> homeStreetHasNewTaskUseCaseProvider) {
    return new HomeFragmentModule_ProvideHomeStreetHasNewTaskUseCaseFactory(homeStreetHasNewTaskUseCaseProvider);
  }
}
