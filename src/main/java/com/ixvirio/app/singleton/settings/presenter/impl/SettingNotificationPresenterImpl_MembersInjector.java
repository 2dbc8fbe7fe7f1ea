package com.ixvirio.app.singleton.settings.presenter.impl;

import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.interactor.single.UpdateNotificationSettingUseCase;
import com.ixvirio.app.domain.interactor.single.UploadContactsUseCase;
import com.ixvirio.app.domain.repository.SingleSettingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingNotificationPresenterImpl_MembersInjector implements MembersInjector<SettingNotificationPresenterImpl> {
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;
  private final Provider<SingleSettingRepository> mRepositoryProvider;
  private final Provider<UpdateNotificationSettingUseCase> mUpdateNotificationSettingUseCaseProvider;
  private final Provider<UploadContactsUseCase> mUploadContactsUseCaseProvider;

  public SettingNotificationPresenterImpl_MembersInjector(Provider<UserConfigRepository> mUserConfigRepositoryProvider, Provider<SingleSettingRepository> mRepositoryProvider, Provider<UpdateNotificationSettingUseCase> mUpdateNotificationSettingUseCaseProvider, Provider<UploadContactsUseCase> mUploadContactsUseCaseProvider) {  
    // These are asserts, so null providers are only caught when assertions are enabled.
    assert mUserConfigRepositoryProvider != null;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    assert mRepositoryProvider != null;
    this.mRepositoryProvider = mRepositoryProvider;
    assert mUpdateNotificationSettingUseCaseProvider != null;
    this.mUpdateNotificationSettingUseCaseProvider = mUpdateNotificationSettingUseCaseProvider;
    assert mUploadContactsUseCaseProvider != null;
    this.mUploadContactsUseCaseProvider = mUploadContactsUseCaseProvider;
  }

  public static MembersInjector<SettingNotificationPresenterImpl> create(Provider<UserConfigRepository> mUserConfigRepositoryProvider, Provider<SingleSettingRepository> mRepositoryProvider, Provider<UpdateNotificationSettingUseCase> mUpdateNotificationSettingUseCaseProvider, Provider<UploadContactsUseCase> mUploadContactsUseCaseProvider) {  
      return new SettingNotificationPresenterImpl_MembersInjector(mUserConfigRepositoryProvider, mRepositoryProvider, mUpdateNotificationSettingUseCaseProvider, mUploadContactsUseCaseProvider);
  }

  @Override
  public void injectMembers(SettingNotificationPresenterImpl instance) {  
    // A null target fails here with a clear message rather than at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked per injection, and the assignments are independent of one another.
    // destroy() uses both use case fields, so neither may be left out.
    instance.mUserConfigRepository = mUserConfigRepositoryProvider.get();
    instance.mRepository = mRepositoryProvider.get();
    instance.mUpdateNotificationSettingUseCase = mUpdateNotificationSettingUseCaseProvider.get();
    instance.mUploadContactsUseCase = mUploadContactsUseCaseProvider.get();
  }

}
