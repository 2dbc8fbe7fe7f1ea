/*
 * Builds a new SpouseSearchAccountPresenterImpl from two use case providers. This presenter has no
 * field injection, so no members-injection step follows construction.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import com.ixvirio.app.domain.interactor.single.GetVerifyInfoUseCase;
import com.ixvirio.app.domain.interactor.single.UnbindPlatformUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpouseSearchAccountPresenterImpl_Factory
    implements Factory<SpouseSearchAccountPresenterImpl> {
  private final Provider<GetVerifyInfoUseCase> getVerifyInfoUseCaseProvider;

  private final Provider<UnbindPlatformUseCase> unbindPlatformUseCaseProvider;

  public SpouseSearchAccountPresenterImpl_Factory(
      Provider<GetVerifyInfoUseCase> getVerifyInfoUseCaseProvider,
      Provider<UnbindPlatformUseCase> unbindPlatformUseCaseProvider) {
    // Checked only when assertions are enabled.
    assert getVerifyInfoUseCaseProvider != null;
    this.getVerifyInfoUseCaseProvider = getVerifyInfoUseCaseProvider;
    assert unbindPlatformUseCaseProvider != null;
    this.unbindPlatformUseCaseProvider = unbindPlatformUseCaseProvider;
  }

  @Override
  public SpouseSearchAccountPresenterImpl get() {
    // A new presenter and new provider reads come with each call, and nothing is cached here.
    return new SpouseSearchAccountPresenterImpl(
        getVerifyInfoUseCaseProvider.get(), unbindPlatformUseCaseProvider.get());
  }

  /**
   * Static factory method that forwards its two providers unchanged to the constructor.
   */
  public static Factory<SpouseSearchAccountPresenterImpl> create(
      Provider<GetVerifyInfoUseCase> getVerifyInfoUseCaseProvider,
      Provider<UnbindPlatformUseCase> unbindPlatformUseCaseProvider) {
    return new SpouseSearchAccountPresenterImpl_Factory(
        getVerifyInfoUseCaseProvider, unbindPlatformUseCaseProvider);
  }
}
