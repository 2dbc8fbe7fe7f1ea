/*
 * Supplies SwipingPresenterImpl instances to Dagger. It holds one provider per use case and, on
 * each get, builds a presenter from values fetched from those providers.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import com.ixvirio.app.domain.interactor.single.GetPersonListUseCase;
import com.ixvirio.app.domain.interactor.single.GetSingleInfoUseCase;
import com.ixvirio.app.domain.interactor.single.LikePersonUseCase;
import com.ixvirio.app.domain.interactor.single.UpdateSingleAvatarUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipingPresenterImpl_Factory implements Factory<SwipingPresenterImpl> {
  private final Provider<GetPersonListUseCase> getPersonListUseCaseProvider;

  private final Provider<LikePersonUseCase> likePersonUseCaseProvider;

  private final Provider<UpdateSingleAvatarUseCase> updateSingleAvatarUseCaseProvider;

  private final Provider<GetSingleInfoUseCase> getSingleInfoUseCaseProvider;

  public SwipingPresenterImpl_Factory(
      Provider<GetPersonListUseCase> getPersonListUseCaseProvider,
      Provider<LikePersonUseCase> likePersonUseCaseProvider,
      Provider<UpdateSingleAvatarUseCase> updateSingleAvatarUseCaseProvider,
      Provider<GetSingleInfoUseCase> getSingleInfoUseCaseProvider) {
    // These asserts are checked only when Java assertions are enabled.
    assert getPersonListUseCaseProvider != null;
    this.getPersonListUseCaseProvider = getPersonListUseCaseProvider;
    assert likePersonUseCaseProvider != null;
    this.likePersonUseCaseProvider = likePersonUseCaseProvider;
    assert updateSingleAvatarUseCaseProvider != null;
    this.updateSingleAvatarUseCaseProvider = updateSingleAvatarUseCaseProvider;
    assert getSingleInfoUseCaseProvider != null;
    this.getSingleInfoUseCaseProvider = getSingleInfoUseCaseProvider;
  }

  @Override
  public SwipingPresenterImpl get() {
    // Each call builds a new presenter; the arguments follow the constructor's order, where the
    // avatar update use case comes before the single info use case.
    return new SwipingPresenterImpl(
        getPersonListUseCaseProvider.get(),
        likePersonUseCaseProvider.get(),
        updateSingleAvatarUseCaseProvider.get(),
        getSingleInfoUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same providers.
   */
  public static Factory<SwipingPresenterImpl> create(
      Provider<GetPersonListUseCase> getPersonListUseCaseProvider,
      Provider<LikePersonUseCase> likePersonUseCaseProvider,
      Provider<UpdateSingleAvatarUseCase> updateSingleAvatarUseCaseProvider,
      Provider<GetSingleInfoUseCase> getSingleInfoUseCaseProvider) {
    return new SwipingPresenterImpl_Factory(
        getPersonListUseCaseProvider,
        likePersonUseCaseProvider,
        updateSingleAvatarUseCaseProvider,
        getSingleInfoUseCaseProvider);
  }
}
