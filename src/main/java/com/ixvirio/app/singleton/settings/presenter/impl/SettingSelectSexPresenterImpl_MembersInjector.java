/*
 * Fills the two injected fields of a SettingSelectSexPresenterImpl from providers held since
 * construction. Each injectMembers call asks each provider once through get, so whether presenters
 * share instances depends on the providers passed in.
 */
package com.ixvirio.app.singleton.settings.presenter.impl;

import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.interactor.single.UpdateShowMeSettingUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingSelectSexPresenterImpl_MembersInjector implements MembersInjector<SettingSelectSexPresenterImpl> {
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  private final Provider<UpdateShowMeSettingUseCase> mUpdateShowMeSettingUseCaseProvider;

  public SettingSelectSexPresenterImpl_MembersInjector(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<UpdateShowMeSettingUseCase> mUpdateShowMeSettingUseCaseProvider) {
    // These null checks run only when assertions are enabled, so otherwise a null provider
    // surfaces later as a NullPointerException in injectMembers.
    assert mUserConfigRepositoryProvider != null;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    assert mUpdateShowMeSettingUseCaseProvider != null;
    this.mUpdateShowMeSettingUseCaseProvider = mUpdateShowMeSettingUseCaseProvider;
  }

  /**
   * Static factory that only forwards both providers to the constructor.
   */
  public static MembersInjector<SettingSelectSexPresenterImpl> create(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<UpdateShowMeSettingUseCase> mUpdateShowMeSettingUseCaseProvider) {
    return new SettingSelectSexPresenterImpl_MembersInjector(
        mUserConfigRepositoryProvider, mUpdateShowMeSettingUseCaseProvider);
  }

  @Override
  public void injectMembers(SettingSelectSexPresenterImpl instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserConfigRepository = mUserConfigRepositoryProvider.get();
    instance.mUpdateShowMeSettingUseCase = mUpdateShowMeSettingUseCaseProvider.get();
  }
}
