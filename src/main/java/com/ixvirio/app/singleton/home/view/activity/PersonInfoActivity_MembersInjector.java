/*
 * Fills a PersonInfoActivity's injected fields from six Dagger providers. The constructor and the
 * static create factory store the providers after assert checks. injectMembers first fills the
 * base-class fields through the BaseActivity and LightTitleBarActivity injectors, then assigns the
 * activity's own presenter and settings repository.
 */
package com.ixvirio.app.singleton.home.view.activity;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.activity.LightTitleBarActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.singleton.home.presenter.PersonInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonInfoActivity_MembersInjector implements MembersInjector<PersonInfoActivity> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ActivityProxy> mActivityProxyProvider;

  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  private final Provider<PersonInfoPresenter> mPresenterProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public PersonInfoActivity_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<PersonInfoPresenter> mPresenterProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // These null checks only run when JVM assertions are enabled. Otherwise a null provider is
    // stored and fails later, inside injectMembers.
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
    assert mAppSettingsRepositoryProvider != null;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  /**
   * Builds the injector the same way the constructor does, with the providers in the same order.
   */
  public static MembersInjector<PersonInfoActivity> create(Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider, Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<PersonInfoPresenter> mPresenterProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new PersonInfoActivity_MembersInjector(mAppManagerProvider, mActivityProxyProvider, mActionProxyProvider, mUserConfigRepositoryProvider, mPresenterProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(PersonInfoActivity instance) {
    // Injecting into a null instance fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled from the superclass down to this class. The first three base injectors
    // receive the Provider objects themselves.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    // Unlike the three calls above, this one resolves the provider with get() at injection time
    // and passes the resulting instance.
    LightTitleBarActivity_MembersInjector.injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
    // The presenter and repository are assigned directly, so these fields in PersonInfoActivity
    // must be visible within the package.
    instance.mPresenter = mPresenterProvider.get();
    instance.mAppSettingsRepository = mAppSettingsRepositoryProvider.get();
  }
}
