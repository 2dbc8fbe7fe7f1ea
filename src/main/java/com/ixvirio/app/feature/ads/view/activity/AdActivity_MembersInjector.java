/*
 * Injects an AdActivity's members under Dagger's MembersInjector contract. The three Providers are
 * taken once, through create or the constructor, and each injectMembers call passes them in a
 * fixed order to the static inject methods of BaseActivity_MembersInjector. The Provider objects
 * themselves are handed on, so no value is drawn from them here.
 */
package com.ixvirio.app.feature.ads.view.activity;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdActivity_MembersInjector implements MembersInjector<AdActivity> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ActivityProxy> mActivityProxyProvider;

  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  public AdActivity_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider) {
    // These null checks run only when JVM assertions are enabled; with them off a null Provider is
    // stored unchecked.
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;
  }

  public static MembersInjector<AdActivity> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider) {
    return new AdActivity_MembersInjector(
        mAppManagerProvider, mActivityProxyProvider, mActionProxyProvider);
  }

  @Override
  public void injectMembers(AdActivity instance) {
    // A null target fails fast with NullPointerException before any Provider is passed on, so no
    // partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
  }
}
