/*
 * Fills the injected use case field of an existing ProfilePreviewPresenterImpl, asking the
 * provider once per injectMembers call. It writes the field directly, which compiles because the
 * field is protected and this class is in the same package.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import com.ixvirio.app.domain.interactor.single.GetSingleInfoUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePreviewPresenterImpl_MembersInjector implements MembersInjector<ProfilePreviewPresenterImpl> {
  private final Provider<GetSingleInfoUseCase> mGetSingleInfoUseCaseProvider;

  public ProfilePreviewPresenterImpl_MembersInjector(
      Provider<GetSingleInfoUseCase> mGetSingleInfoUseCaseProvider) {  
    assert mGetSingleInfoUseCaseProvider != null;
    this.mGetSingleInfoUseCaseProvider = mGetSingleInfoUseCaseProvider;
  }

  public static MembersInjector<ProfilePreviewPresenterImpl> create(
      Provider<GetSingleInfoUseCase> mGetSingleInfoUseCaseProvider) {  
    return new ProfilePreviewPresenterImpl_MembersInjector(mGetSingleInfoUseCaseProvider);
  }

  @Override
  public void injectMembers(ProfilePreviewPresenterImpl instance) {  
    // A null target is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGetSingleInfoUseCase = mGetSingleInfoUseCaseProvider.get();
  }
}
