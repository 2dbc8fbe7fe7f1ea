/*
 * Fills in the app manager, activity proxy and action proxy that SettingReleaseActivity inherits
 * from its base activity, using three providers fixed at construction. It keeps no state besides
 * those providers and injects nothing of its own.
 */
package com.ixvirio.app.classes.settings;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingReleaseActivity_MembersInjector implements MembersInjector<SettingReleaseActivity> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ActivityProxy> mActivityProxyProvider;

  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  /**
   * Each assert runs only when assertions are enabled, so a null provider may be stored without
   * any error here.
   */
  public SettingReleaseActivity_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider) {
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;
  }

  /**
   * Static factory that only forwards the three providers to the constructor.
   */
  public static MembersInjector<SettingReleaseActivity> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider) {
    return new SettingReleaseActivity_MembersInjector(
        mAppManagerProvider, mActivityProxyProvider, mActionProxyProvider);
  }

  @Override
  public void injectMembers(SettingReleaseActivity instance) {
    // A null target fails at once with a NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is passed unchanged to the base-activity injector's static method for that
    // field, in the order app manager, activity proxy, action proxy.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
  }
}
