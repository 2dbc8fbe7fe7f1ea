/*
 * Dagger members injector for LoginByPhoneActivity. It holds one provider for each injected field.
 * injectMembers fills the three BaseActivity fields through BaseActivity_MembersInjector and then
 * sets accountApi from its provider. create is a static factory that only forwards its providers
 * to the constructor.
 */
package com.ixvirio.app.account.controller;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.domain.repository.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginByPhoneActivity_MembersInjector
        implements MembersInjector<LoginByPhoneActivity> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ActivityProxy> mActivityProxyProvider;

  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  private final Provider<AccountRepository> accountApiProvider;

  public LoginByPhoneActivity_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<AccountRepository> accountApiProvider) {
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<LoginByPhoneActivity> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<AccountRepository> accountApiProvider) {
    return new LoginByPhoneActivity_MembersInjector(
        mAppManagerProvider, mActivityProxyProvider, mActionProxyProvider, accountApiProvider);
  }

  @Override
  public void injectMembers(LoginByPhoneActivity instance) {
    // A null activity is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then this class's own field, and accountApi's provider
    // is asked once per injectMembers call.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    // Writes the protected field directly, which works because this injector sits in the
    // activity's package.
    instance.accountApi = accountApiProvider.get();
  }
}
