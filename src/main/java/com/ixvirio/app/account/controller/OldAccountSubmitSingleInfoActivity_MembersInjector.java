/*
 * Fills the injectable members of an OldAccountSubmitSingleInfoActivity from five providers stored
 * by the constructor or create(). injectMembers hands the three base-activity members to
 * BaseActivity_MembersInjector and then assigns accountApi and useCase straight from their
 * providers. Providers are resolved at injection time, so each call draws fresh values from them.
 */
package com.ixvirio.app.account.controller;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.domain.interactor.single.UploadPhotoUseCase;
import com.ixvirio.app.domain.repository.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OldAccountSubmitSingleInfoActivity_MembersInjector implements MembersInjector<OldAccountSubmitSingleInfoActivity> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ActivityProxy> mActivityProxyProvider;

  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  private final Provider<AccountRepository> accountApiProvider;

  private final Provider<UploadPhotoUseCase> useCaseProvider;

  /**
   * The null checks are asserts, active only when assertions are enabled. Otherwise a null
   * provider fails only when injectMembers calls it.
   */
  public OldAccountSubmitSingleInfoActivity_MembersInjector(Provider<AppManager> mAppManagerProvider, Provider<ActivityProxy> mActivityProxyProvider, Provider<ApplicationActionProxy> mActionProxyProvider, Provider<AccountRepository> accountApiProvider, Provider<UploadPhotoUseCase> useCaseProvider) {  
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;  
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;  
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;  
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;  
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;  
  }

  public static MembersInjector<OldAccountSubmitSingleInfoActivity> create(Provider<AppManager> mAppManagerProvider, Provider<ActivityProxy> mActivityProxyProvider, Provider<ApplicationActionProxy> mActionProxyProvider, Provider<AccountRepository> accountApiProvider, Provider<UploadPhotoUseCase> useCaseProvider) {  
      return new OldAccountSubmitSingleInfoActivity_MembersInjector(mAppManagerProvider, mActivityProxyProvider, mActionProxyProvider, accountApiProvider, useCaseProvider);
  }

  @Override
  public void injectMembers(OldAccountSubmitSingleInfoActivity instance) {  
    // A null target is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-activity members are set before the subclass fields below.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    // Direct assignment requires accountApi and useCase to stay visible to this package, which
    // their protected modifiers allow.
    instance.accountApi = accountApiProvider.get();
    instance.useCase = useCaseProvider.get();
  }
}
