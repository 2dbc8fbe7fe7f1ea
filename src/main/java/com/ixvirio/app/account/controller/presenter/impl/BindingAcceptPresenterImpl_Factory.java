/*
 * Dagger factory that builds a BindingAcceptPresenterImpl from providers of its three use cases.
 * create wraps the providers once; each call to get() then asks every provider for a value and
 * constructs a new presenter. Whether use cases are shared between presenters depends on how the
 * providers are scoped.
 */
package com.ixvirio.app.account.controller.presenter.impl;

import com.ixvirio.app.domain.interactor.single.AcceptBindingUseCase;
import com.ixvirio.app.domain.interactor.single.GetLoveInfoUseCase;
import com.ixvirio.app.domain.interactor.single.RejectBindingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindingAcceptPresenterImpl_Factory
    implements Factory<BindingAcceptPresenterImpl> {
  private final Provider<AcceptBindingUseCase> acceptBindingUseCaseProvider;

  private final Provider<RejectBindingUseCase> rejectBindingUseCaseProvider;

  private final Provider<GetLoveInfoUseCase> getLoveInfoUseCaseProvider;

  public BindingAcceptPresenterImpl_Factory(
      Provider<AcceptBindingUseCase> acceptBindingUseCaseProvider,
      Provider<RejectBindingUseCase> rejectBindingUseCaseProvider,
      Provider<GetLoveInfoUseCase> getLoveInfoUseCaseProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider fails later, inside get().
    assert acceptBindingUseCaseProvider != null;
    this.acceptBindingUseCaseProvider = acceptBindingUseCaseProvider;
    assert rejectBindingUseCaseProvider != null;
    this.rejectBindingUseCaseProvider = rejectBindingUseCaseProvider;
    assert getLoveInfoUseCaseProvider != null;
    this.getLoveInfoUseCaseProvider = getLoveInfoUseCaseProvider;
  }

  @Override
  public BindingAcceptPresenterImpl get() {
    // Builds a new presenter on every call; the factory itself keeps no presenter.
    return new BindingAcceptPresenterImpl(
        acceptBindingUseCaseProvider.get(),
        rejectBindingUseCaseProvider.get(),
        getLoveInfoUseCaseProvider.get());
  }

  public static Factory<BindingAcceptPresenterImpl> create(
      Provider<AcceptBindingUseCase> acceptBindingUseCaseProvider,
      Provider<RejectBindingUseCase> rejectBindingUseCaseProvider,
      Provider<GetLoveInfoUseCase> getLoveInfoUseCaseProvider) {
    return new BindingAcceptPresenterImpl_Factory(
        acceptBindingUseCaseProvider, rejectBindingUseCaseProvider, getLoveInfoUseCaseProvider);
  }
}
