/*
 * A Dagger MembersInjector that fills the injected fields of an EditProfileActivity from six
 * providers. The constructor stores the providers, and create is a static factory that builds the
 * same object. injectMembers passes the three BaseActivity fields and the LightTitleBarActivity
 * repository to those classes' own injectors, then assigns the user repository and the presenter
 * directly.
 */
package com.ixvirio.app.singleton.home.view.activity;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.activity.LightTitleBarActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.singleton.home.presenter.EditProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector
    implements MembersInjector<EditProfileActivity> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ActivityProxy> mActivityProxyProvider;

  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<EditProfilePresenter> mPresenterProvider;

  public EditProfileActivity_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<EditProfilePresenter> mPresenterProvider) {
    // These null checks run only when the JVM has assertions enabled. Without them, a null
    // provider is stored and the problem appears only when that provider is used.
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;
    assert mUserConfigRepositoryProvider != null;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<EditProfilePresenter> mPresenterProvider) {
    return new EditProfileActivity_MembersInjector(
        mAppManagerProvider,
        mActivityProxyProvider,
        mActionProxyProvider,
        mUserConfigRepositoryProvider,
        mUserRepositoryProvider,
        mPresenterProvider);
  }

  /**
   * Superclass fields are filled first, then this class's own fields. A null instance is rejected
   * at once with a NullPointerException.
   */
  @Override
  public void injectMembers(EditProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three BaseActivity injectors receive the Provider objects themselves. The other three
    // dependencies are resolved with get() once for each injectMembers call.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    LightTitleBarActivity_MembersInjector.injectMUserConfigRepository(
        instance, mUserConfigRepositoryProvider.get());
    // Each get() may return a new or a shared instance, depending on the provider's scope, so
    // injecting again can produce a new presenter.
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }
}
