/*
 * Fills the injectable fields of a SelectTradeActivity from five Dagger providers. The providers
 * are stored at construction, either directly or through create, and are only read when
 * injectMembers is called, so one injector can serve many activity instances. Injection runs in a
 * fixed order: the base-class fields, then the title-bar class field, then the activity's own
 * settings repository field.
 */
package com.ixvirio.app.singleton.home.view.activity;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.activity.LightTitleBarActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTradeActivity_MembersInjector implements MembersInjector<SelectTradeActivity> {
  /**
   * The providers are kept for the injector's whole lifetime, and nothing is resolved from them
   * until injectMembers runs.
   */
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<ActivityProxy> mActivityProxyProvider;
  private final Provider<ApplicationActionProxy> mActionProxyProvider;
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;
  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public SelectTradeActivity_MembersInjector(Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // These null checks only fire when the JVM runs with assertions enabled; otherwise a null
    // provider is stored without complaint.
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;
    assert mUserConfigRepositoryProvider != null;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    assert mAppSettingsRepositoryProvider != null;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<SelectTradeActivity> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new SelectTradeActivity_MembersInjector(
        mAppManagerProvider,
        mActivityProxyProvider,
        mActionProxyProvider,
        mUserConfigRepositoryProvider,
        mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectTradeActivity instance) {
    // A null activity is rejected before any field is touched, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These three calls hand over the Provider objects themselves, not resolved values, unlike the
    // two steps below that call get() immediately.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    // Resolved now: the repository is fetched at injection time and written through the parent
    // class's injector.
    LightTitleBarActivity_MembersInjector.injectMUserConfigRepository(instance,
        mUserConfigRepositoryProvider.get());
    // The activity's own field is assigned directly, so it must not be private and must be visible
    // from this package.
    instance.mAppSettingsRepository = mAppSettingsRepositoryProvider.get();
  }
}
