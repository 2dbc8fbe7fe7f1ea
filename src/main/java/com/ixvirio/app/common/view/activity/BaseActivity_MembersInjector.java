/*
 * Fills the three injected fields of `BaseActivity` from Dagger `Provider`s. The constructor or
 * `create` stores the providers. `injectMembers` then calls `get()` on each provider and assigns
 * the result to the matching field. The static `inject*` methods set one field from a provider
 * that the caller supplies.
 */
package com.ixvirio.app.common.view.activity;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.proxy.ActivityProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<ActivityProxy> mActivityProxyProvider;
  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  public BaseActivity_MembersInjector(Provider<AppManager> mAppManagerProvider, Provider<ActivityProxy> mActivityProxyProvider, Provider<ApplicationActionProxy> mActionProxyProvider) {
    // The asserts run only when assertions are enabled, so otherwise a null provider is accepted
    // and fails later in `injectMembers`.
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<AppManager> mAppManagerProvider, Provider<ActivityProxy> mActivityProxyProvider, Provider<ApplicationActionProxy> mActionProxyProvider) {
    return new BaseActivity_MembersInjector(mAppManagerProvider, mActivityProxyProvider, mActionProxyProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // `get()` is called on every injection, and whether each activity gets a new or a shared
    // object depends on how the provider is bound.
    instance.mAppManager = mAppManagerProvider.get();
    instance.mActivityProxy = mActivityProxyProvider.get();
    instance.mActionProxy = mActionProxyProvider.get();
  }

  /**
   * The static helpers have no null check and overwrite only their own field.
   */
  public static void injectMAppManager(BaseActivity instance, Provider<AppManager> mAppManagerProvider) {
    instance.mAppManager = mAppManagerProvider.get();
  }

  public static void injectMActivityProxy(BaseActivity instance, Provider<ActivityProxy> mActivityProxyProvider) {
    instance.mActivityProxy = mActivityProxyProvider.get();
  }

  public static void injectMActionProxy(BaseActivity instance, Provider<ApplicationActionProxy> mActionProxyProvider) {
    instance.mActionProxy = mActionProxyProvider.get();
  }
}
