/*
 * Dagger members injector that fills the injected fields of a SettingNotificationActivity from
 * five providers held for its lifetime. injectMembers first hands the base-class fields to the
 * static helpers of the parent injectors, then resolves the user config repository and presenter
 * with get() and assigns them. create is a static factory equivalent to the constructor.
 */
package com.ixvirio.app.singleton.settings.view.activity;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.activity.LightTitleBarActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.singleton.settings.presenter.SettingNotificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingNotificationActivity_MembersInjector implements MembersInjector<SettingNotificationActivity> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ActivityProxy> mActivityProxyProvider;

  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  private final Provider<SettingNotificationPresenter> mPresenterProvider;

  public SettingNotificationActivity_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<SettingNotificationPresenter> mPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, when injectMembers uses it.
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;
    assert mUserConfigRepositoryProvider != null;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingNotificationActivity> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<SettingNotificationPresenter> mPresenterProvider) {
    return new SettingNotificationActivity_MembersInjector(
        mAppManagerProvider,
        mActivityProxyProvider,
        mActionProxyProvider,
        mUserConfigRepositoryProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingNotificationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent-class fields are filled first, then this class's presenter. The three BaseActivity
    // helpers receive the Provider objects themselves, while the repository and presenter are
    // obtained with get() at injection time. Each injectMembers call therefore takes its presenter
    // from mPresenterProvider.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    LightTitleBarActivity_MembersInjector.injectMUserConfigRepository(instance,
        mUserConfigRepositoryProvider.get());
    // The field is protected and in the same package, which is why it can be assigned directly
    // here.
    instance.mPresenter = mPresenterProvider.get();
  }
}
