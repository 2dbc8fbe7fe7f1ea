/*
 * Supplies UploadAvatarPresenterImpl instances to Dagger, building a new presenter from the update
 * use case provider on each get.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import com.ixvirio.app.domain.interactor.single.UpdateSingleInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadAvatarPresenterImpl_Factory implements Factory<UploadAvatarPresenterImpl> {
  private final Provider<UpdateSingleInfoUseCase> updateSingleInfoUseCaseProvider;

  public UploadAvatarPresenterImpl_Factory(
      Provider<UpdateSingleInfoUseCase> updateSingleInfoUseCaseProvider) {
    // Checked only when Java assertions are enabled.
    assert updateSingleInfoUseCaseProvider != null;
    this.updateSingleInfoUseCaseProvider = updateSingleInfoUseCaseProvider;
  }

  @Override
  public UploadAvatarPresenterImpl get() {
    return new UploadAvatarPresenterImpl(updateSingleInfoUseCaseProvider.get());
  }

  public static Factory<UploadAvatarPresenterImpl> create(
      Provider<UpdateSingleInfoUseCase> updateSingleInfoUseCaseProvider) {
    // Static entry point equivalent to calling the constructor with the same provider.
    return new UploadAvatarPresenterImpl_Factory(updateSingleInfoUseCaseProvider);
  }
}
