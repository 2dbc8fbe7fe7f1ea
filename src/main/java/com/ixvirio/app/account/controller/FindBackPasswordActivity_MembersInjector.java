/*
 * Fills FindBackPasswordActivity's injected fields from four providers. create is a static factory
 * over the constructor. injectMembers rejects a null instance, has BaseActivity_MembersInjector
 * set the three base-activity fields from their providers, then assigns accountApi from its
 * provider. The asserts check for null providers only when Java assertions are enabled.
 */
package com.ixvirio.app.account.controller;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.domain.repository.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindBackPasswordActivity_MembersInjector implements MembersInjector<FindBackPasswordActivity> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ActivityProxy> mActivityProxyProvider;

  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  private final Provider<AccountRepository> accountApiProvider;

  public FindBackPasswordActivity_MembersInjector(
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

  public static MembersInjector<FindBackPasswordActivity> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<AccountRepository> accountApiProvider) {
    return new FindBackPasswordActivity_MembersInjector(
        mAppManagerProvider, mActivityProxyProvider, mActionProxyProvider, accountApiProvider);
  }

  @Override
  public void injectMembers(FindBackPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are handed their providers rather than values; how those are read is up to
    // BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    // accountApi is protected, so this class in the same package can assign it directly, and a
    // fresh provider value is taken on each injection.
    instance.accountApi = accountApiProvider.get();
  }
}
