/*
 * Dagger factory that builds SpouseSearchPresenterImpl from a provider of
 * GetInviteShareContentUseCase. Each factory object holds its own provider, so create returns a
 * new factory on every call instead of a shared instance.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import com.ixvirio.app.domain.interactor.single.GetInviteShareContentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpouseSearchPresenterImpl_Factory implements Factory<SpouseSearchPresenterImpl> {
  private final Provider<GetInviteShareContentUseCase> getInviteShareContentUseCaseProvider;

  public SpouseSearchPresenterImpl_Factory(
      Provider<GetInviteShareContentUseCase> getInviteShareContentUseCaseProvider) {
    this.getInviteShareContentUseCaseProvider = getInviteShareContentUseCaseProvider;
  }

  @Override
  public SpouseSearchPresenterImpl get() {
    return provideInstance(getInviteShareContentUseCaseProvider);
  }

  public static SpouseSearchPresenterImpl provideInstance(
      Provider<GetInviteShareContentUseCase> getInviteShareContentUseCaseProvider) {
    // The provider is queried on every get, so each presenter receives whatever use case the
    // provider yields at that moment.
    return new SpouseSearchPresenterImpl(getInviteShareContentUseCaseProvider.get());
  }

  public static SpouseSearchPresenterImpl_Factory create(
      Provider<GetInviteShareContentUseCase> getInviteShareContentUseCaseProvider) {
    return new SpouseSearchPresenterImpl_Factory(getInviteShareContentUseCaseProvider);
  }

  public static SpouseSearchPresenterImpl newSpouseSearchPresenterImpl(
      GetInviteShareContentUseCase getInviteShareContentUseCase) {
    // Bypasses the provider for callers that already hold a use case instance.
    return new SpouseSearchPresenterImpl(getInviteShareContentUseCase);
  }
}
