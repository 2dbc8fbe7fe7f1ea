/*
 * Fills the injected fields of a RegisterActivity. injectMembers first passes the three
 * base-activity providers to BaseActivity_MembersInjector, then sets accountApi and
 * appSettingsRepository from their providers' get() at that moment. Instances come from create or
 * the constructor, which only store the five providers.
 */
package com.ixvirio.app.account.controller;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.repository.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<ActivityProxy> mActivityProxyProvider;
  private final Provider<ApplicationActionProxy> mActionProxyProvider;
  private final Provider<AccountRepository> accountApiProvider;
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public RegisterActivity_MembersInjector(Provider<AppManager> mAppManagerProvider, Provider<ActivityProxy> mActivityProxyProvider, Provider<ApplicationActionProxy> mActionProxyProvider, Provider<AccountRepository> accountApiProvider, Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;
    assert appSettingsRepositoryProvider != null;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<AppManager> mAppManagerProvider, Provider<ActivityProxy> mActivityProxyProvider, Provider<ApplicationActionProxy> mActionProxyProvider, Provider<AccountRepository> accountApiProvider, Provider<AppSettingsRepository> appSettingsRepositoryProvider) {  
      return new RegisterActivity_MembersInjector(mAppManagerProvider, mActivityProxyProvider, mActionProxyProvider, accountApiProvider, appSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-activity fields are filled before this class's own two fields.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    instance.accountApi = accountApiProvider.get();
    instance.appSettingsRepository = appSettingsRepositoryProvider.get();
  }
}
