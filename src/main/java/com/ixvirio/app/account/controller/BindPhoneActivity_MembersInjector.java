/*
 * Dagger members injector for BindPhoneActivity. It keeps four providers, fills the three
 * inherited base-activity fields through BaseActivity_MembersInjector, and then sets accountApi
 * from its own provider.
 */
package com.ixvirio.app.account.controller;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.domain.repository.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ActivityProxy> mActivityProxyProvider;

  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  private final Provider<AccountRepository> accountApiProvider;

  public BindPhoneActivity_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<AccountRepository> accountApiProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later on get().
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;  
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;  
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;  
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;
  }

  /**
   * Static factory that passes all four providers unchanged to the constructor.
   */
  public static MembersInjector<BindPhoneActivity> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<AccountRepository> accountApiProvider) {
    return new BindPhoneActivity_MembersInjector(
        mAppManagerProvider, mActivityProxyProvider, mActionProxyProvider, accountApiProvider);
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    // Rejects a null target at once, so no field is touched on a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fills the base class fields before the subclass field.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    // Calls get() on each injection, so the provider decides whether the repository instance is
    // shared.
    instance.accountApi = accountApiProvider.get();
  }

}
