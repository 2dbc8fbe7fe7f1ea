/*
 * A Dagger members injector for ThirdRegisterActivity. It holds one Provider per injected
 * dependency, fills the three base-activity fields through BaseActivity_MembersInjector, and then
 * fills the activity's own accountApi and appSettingsRepository fields. Instances are built
 * through the static create factory.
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

public final class ThirdRegisterActivity_MembersInjector implements MembersInjector<ThirdRegisterActivity> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ActivityProxy> mActivityProxyProvider;

  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  private final Provider<AccountRepository> accountApiProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public ThirdRegisterActivity_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<AccountRepository> accountApiProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored as
    // is.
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

  public static MembersInjector<ThirdRegisterActivity> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<AccountRepository> accountApiProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new ThirdRegisterActivity_MembersInjector(
        mAppManagerProvider,
        mActivityProxyProvider,
        mActionProxyProvider,
        accountApiProvider,
        appSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(ThirdRegisterActivity instance) {
    // A null instance fails fast with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then the subclass's own fields. Each field takes
    // whatever its Provider returns at this call.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    instance.accountApi = accountApiProvider.get();
    instance.appSettingsRepository = appSettingsRepositoryProvider.get();
  }
}
