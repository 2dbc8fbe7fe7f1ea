/*
 * Assigns SettingPresenterImpl's two injected fields, the settings repository and the show me
 * setting use case, by reading one value from each provider on every injectMembers call. The
 * static create method and the constructor give the same result, and both providers must be
 * non-null.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import com.ixvirio.app.domain.interactor.single.UpdateShowMeSettingUseCase;
import com.ixvirio.app.domain.repository.SingleSettingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenterImpl_MembersInjector implements MembersInjector<SettingPresenterImpl> {
  private final Provider<SingleSettingRepository> mRepositoryProvider;

  private final Provider<UpdateShowMeSettingUseCase> mUpdateShowMeSettingUseCaseProvider;

  public SettingPresenterImpl_MembersInjector(
      Provider<SingleSettingRepository> mRepositoryProvider,
      Provider<UpdateShowMeSettingUseCase> mUpdateShowMeSettingUseCaseProvider) {  
    assert mRepositoryProvider != null;
    this.mRepositoryProvider = mRepositoryProvider;
    assert mUpdateShowMeSettingUseCaseProvider != null;
    this.mUpdateShowMeSettingUseCaseProvider = mUpdateShowMeSettingUseCaseProvider;
  }

  public static MembersInjector<SettingPresenterImpl> create(
      Provider<SingleSettingRepository> mRepositoryProvider,
      Provider<UpdateShowMeSettingUseCase> mUpdateShowMeSettingUseCaseProvider) {  
    return new SettingPresenterImpl_MembersInjector(mRepositoryProvider, mUpdateShowMeSettingUseCaseProvider);
  }

  @Override
  public void injectMembers(SettingPresenterImpl instance) {  
    // The null check comes before any provider is read, so a null target fails with no side
    // effects.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in order with the repository first; if the second provider throws, the
    // instance is left with only mRepository assigned.
    instance.mRepository = mRepositoryProvider.get();
    instance.mUpdateShowMeSettingUseCase = mUpdateShowMeSettingUseCaseProvider.get();
  }
}
