package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.home.UserMainAlarmUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeFragmentModule_ProvideUserMainAlarmUseCaseFactory implements Factory<UseCase> {
  private final Provider<UserMainAlarmUseCase> userMainAlarmUseCaseProvider;

  public HomeFragmentModule_ProvideUserMainAlarmUseCaseFactory(Provider<UserMainAlarmUseCase> userMainAlarmUseCaseProvider) {
    this.userMainAlarmUseCaseProvider = userMainAlarmUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return Preconditions.checkNotNull(HomeFragmentModule.provideUserMainAlarmUseCase(userMainAlarmUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeFragmentModule_ProvideUserMainAlarmUseCaseFactory create(Provider<UserMainAlarmUseCase> userMainAlarmUseCaseProvider) {
    return new HomeFragmentModule_ProvideUserMainAlarmUseCaseFactory(userMainAlarmUseCaseProvider);
  }
}
