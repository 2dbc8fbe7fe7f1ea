/*
 * Fills the dependencies of a SelectLabelActivity through Dagger's MembersInjector contract,
 * covering only the members its base classes declare. The four providers are stored at
 * construction. injectMembers hands the first three to BaseActivity_MembersInjector helpers and
 * resolves the user config repository with get() for LightTitleBarActivity_MembersInjector. No
 * field declared by SelectLabelActivity itself is set here.
 */
package com.ixvirio.app.singleton.home.view.activity;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLabelActivity_MembersInjector implements MembersInjector<SelectLabelActivity> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ActivityProxy> mActivityProxyProvider;

  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public SelectLabelActivity_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider is stored as given.
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;
    assert mUserConfigRepositoryProvider != null;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<SelectLabelActivity> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new SelectLabelActivity_MembersInjector(mAppManagerProvider, mActivityProxyProvider, mActionProxyProvider, mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectLabelActivity instance) {
    // A null target fails with NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helpers receive the providers themselves; only the repository is resolved
    // here, just before it is handed over.
    com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    com.ixvirio.app.common.view.activity.LightTitleBarActivity_MembersInjector.injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
  }
}
