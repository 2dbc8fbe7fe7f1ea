/*
 * Fills the two use case fields of EditProfilePresenterImpl, which its no-arg constructor leaves
 * null, by asking one provider for each. injectMembers asks each provider once per call, so
 * whether presenters share use case instances depends on the providers.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import com.ixvirio.app.domain.interactor.single.GetSingleInfoUseCase;
import com.ixvirio.app.domain.interactor.single.UpdateSingleInfoUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfilePresenterImpl_MembersInjector
    implements MembersInjector<EditProfilePresenterImpl> {
  private final Provider<UpdateSingleInfoUseCase> mUpdateSingleInfoUseCaseProvider;

  private final Provider<GetSingleInfoUseCase> mGetSingleInfoUseCaseProvider;

  public EditProfilePresenterImpl_MembersInjector(
      Provider<UpdateSingleInfoUseCase> mUpdateSingleInfoUseCaseProvider,
      Provider<GetSingleInfoUseCase> mGetSingleInfoUseCaseProvider) {
    // Both asserts run only when assertions are enabled. Otherwise a null provider shows up later
    // as an exception in injectMembers.
    assert mUpdateSingleInfoUseCaseProvider != null;
    this.mUpdateSingleInfoUseCaseProvider = mUpdateSingleInfoUseCaseProvider;
    assert mGetSingleInfoUseCaseProvider != null;
    this.mGetSingleInfoUseCaseProvider = mGetSingleInfoUseCaseProvider;
  }

  public static MembersInjector<EditProfilePresenterImpl> create(
      Provider<UpdateSingleInfoUseCase> mUpdateSingleInfoUseCaseProvider,
      Provider<GetSingleInfoUseCase> mGetSingleInfoUseCaseProvider) {
    return new EditProfilePresenterImpl_MembersInjector(
        mUpdateSingleInfoUseCaseProvider, mGetSingleInfoUseCaseProvider);
  }

  @Override
  public void injectMembers(EditProfilePresenterImpl instance) {
    // A null target is rejected at once, before either provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, which works because it is protected and this class is in the
    // same package.
    instance.mUpdateSingleInfoUseCase = mUpdateSingleInfoUseCaseProvider.get();
    instance.mGetSingleInfoUseCase = mGetSingleInfoUseCaseProvider.get();
  }
}
