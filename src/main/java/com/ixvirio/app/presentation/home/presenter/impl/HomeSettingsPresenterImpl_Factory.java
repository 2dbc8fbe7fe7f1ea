/*
 * Dagger factory that builds HomeSettingsPresenterImpl from a provider of the named use case.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeSettingsPresenterImpl_Factory implements Factory<HomeSettingsPresenterImpl> {
  private final Provider<UseCase> homeStreetHasNewTaskUseCaseProvider;

  public HomeSettingsPresenterImpl_Factory(
      Provider<UseCase> homeStreetHasNewTaskUseCaseProvider) {
    this.homeStreetHasNewTaskUseCaseProvider = homeStreetHasNewTaskUseCaseProvider;
  }

  @Override
  public HomeSettingsPresenterImpl get() {
    // Each call asks the provider for a use case again and returns a new presenter.
    return provideInstance(homeStreetHasNewTaskUseCaseProvider);
  }

  public static HomeSettingsPresenterImpl provideInstance(
      Provider<UseCase> homeStreetHasNewTaskUseCaseProvider) {
    return new HomeSettingsPresenterImpl(
        homeStreetHasNewTaskUseCaseProvider.get() /* homeStreetHasNewTaskUseCase */);
  }

  /**
   * Only wraps the provider; nothing is resolved until get runs.
   */
  public static HomeSettingsPresenterImpl_Factory create(
      Provider<UseCase> homeStreetHasNewTaskUseCaseProvider) {
    return new HomeSettingsPresenterImpl_Factory(homeStreetHasNewTaskUseCaseProvider);
  }

  /**
   * Builds from a ready use case and bypasses the provider.
   */
  public static HomeSettingsPresenterImpl newHomeSettingsPresenterImpl(
      UseCase homeStreetHasNewTaskUseCase) {
    return new HomeSettingsPresenterImpl(homeStreetHasNewTaskUseCase);
  }
}
