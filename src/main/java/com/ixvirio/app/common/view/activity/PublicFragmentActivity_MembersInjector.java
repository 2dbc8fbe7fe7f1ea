/*
 * Injects `mAppManager`, `mActivityProxy` and `mActionProxy` into a `PublicFragmentActivity` from
 * three Dagger `Provider`s. The providers are stored once through the constructor or `create`.
 * Each `injectMembers` call then fetches a value from each of them and assigns it. Unlike the
 * base-activity injector, it has no per-field static helpers.
 */
package com.ixvirio.app.common.view.activity;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.proxy.ActivityProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicFragmentActivity_MembersInjector implements MembersInjector<PublicFragmentActivity> {
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<ActivityProxy> mActivityProxyProvider;
  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  public PublicFragmentActivity_MembersInjector(Provider<AppManager> mAppManagerProvider, Provider<ActivityProxy> mActivityProxyProvider, Provider<ApplicationActionProxy> mActionProxyProvider) {
    // These null checks apply only when assertions are enabled at run time.
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;
  }

  public static MembersInjector<PublicFragmentActivity> create(Provider<AppManager> mAppManagerProvider, Provider<ActivityProxy> mActivityProxyProvider, Provider<ApplicationActionProxy> mActionProxyProvider) {
    return new PublicFragmentActivity_MembersInjector(mAppManagerProvider, mActivityProxyProvider, mActionProxyProvider);
  }

  @Override
  public void injectMembers(PublicFragmentActivity instance) {
    // Fails fast on a null activity, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in a fixed order, one provider call each, on every injection.
    instance.mAppManager = mAppManagerProvider.get();
    instance.mActivityProxy = mActivityProxyProvider.get();
    instance.mActionProxy = mActionProxyProvider.get();
  }
}
