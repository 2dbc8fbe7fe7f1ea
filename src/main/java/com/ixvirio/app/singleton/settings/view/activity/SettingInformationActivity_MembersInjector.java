/*
 * Injects a SettingInformationActivity: first the three fields declared on the base activity, then
 * the title-bar activity's user config repository, and last the presenter. The base activity
 * injectors receive the providers themselves, while the repository and the presenter are fetched
 * with get at injection time. The constructor only stores the five providers, and create is a
 * plain factory over it.
 */
package com.ixvirio.app.singleton.settings.view.activity;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.activity.LightTitleBarActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.singleton.settings.presenter.SettingInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingInformationActivity_MembersInjector implements MembersInjector<SettingInformationActivity> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ActivityProxy> mActivityProxyProvider;

  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  private final Provider<SettingInformationPresenter> presenterProvider;

  public SettingInformationActivity_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<SettingInformationPresenter> presenterProvider) {
    // Assertions are disabled by default at runtime, so these checks catch a null provider only in
    // runs with assertions turned on.
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;
    assert mUserConfigRepositoryProvider != null;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingInformationActivity> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<SettingInformationPresenter> presenterProvider) {
    return new SettingInformationActivity_MembersInjector(mAppManagerProvider, mActivityProxyProvider, mActionProxyProvider, mUserConfigRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingInformationActivity instance) {
    // Rejects a null target before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go first, following the class hierarchy, so the presenter is set only
    // after the inherited dependencies are in place.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    LightTitleBarActivity_MembersInjector.injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
    // Each injection asks the presenter provider once; whether that yields a new presenter depends
    // on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
