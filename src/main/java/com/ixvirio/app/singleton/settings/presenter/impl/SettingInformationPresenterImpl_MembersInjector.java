package com.ixvirio.app.singleton.settings.presenter.impl;

import com.ixvirio.app.domain.interactor.single.UpdateSingleInfoUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected field on an existing presenter; the factory calls it right after construction.
 */
public final class SettingInformationPresenterImpl_MembersInjector implements MembersInjector<SettingInformationPresenterImpl> {
  private final Provider<UpdateSingleInfoUseCase> mUpdateSingleInfoUseCaseProvider;

  public SettingInformationPresenterImpl_MembersInjector(Provider<UpdateSingleInfoUseCase> mUpdateSingleInfoUseCaseProvider) {  
    assert mUpdateSingleInfoUseCaseProvider != null;
    this.mUpdateSingleInfoUseCaseProvider = mUpdateSingleInfoUseCaseProvider;
  }

  public static MembersInjector<SettingInformationPresenterImpl> create(Provider<UpdateSingleInfoUseCase> mUpdateSingleInfoUseCaseProvider) {  
      return new SettingInformationPresenterImpl_MembersInjector(mUpdateSingleInfoUseCaseProvider);
  }

  @Override
  public void injectMembers(SettingInformationPresenterImpl instance) {  
    // A null target fails here with a clear message rather than at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether instances are shared depends on the
    // binding's scope.
    instance.mUpdateSingleInfoUseCase = mUpdateSingleInfoUseCaseProvider.get();
  }

}
