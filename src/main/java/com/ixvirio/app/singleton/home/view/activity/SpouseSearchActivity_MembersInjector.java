/*
 * Fills a SpouseSearchActivity's injectable fields from five providers captured at construction;
 * create only forwards to the constructor. injectMembers rejects a null target first. It then
 * passes the three base-activity providers, unresolved, to the base injector and resolves the user
 * config repository for the title-bar injector. Finally it resolves the binding presenter into
 * mPresenter, which the activity uses directly in onCreate.
 */
package com.ixvirio.app.singleton.home.view.activity;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.activity.LightTitleBarActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.singleton.home.presenter.BindingAcceptPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpouseSearchActivity_MembersInjector implements MembersInjector<SpouseSearchActivity> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ActivityProxy> mActivityProxyProvider;

  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  private final Provider<BindingAcceptPresenter> mPresenterProvider;

  public SpouseSearchActivity_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<BindingAcceptPresenter> mPresenterProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later when injectMembers calls get on it.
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

  public static MembersInjector<SpouseSearchActivity> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<BindingAcceptPresenter> mPresenterProvider) {
    return new SpouseSearchActivity_MembersInjector(
        mAppManagerProvider,
        mActivityProxyProvider,
        mActionProxyProvider,
        mUserConfigRepositoryProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(SpouseSearchActivity instance) {
    // Throwing before any provider is touched means no dependency is created for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are handed over unresolved, so BaseActivity_MembersInjector decides when those
    // three fields get their values.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    // The repository is resolved here, unlike the base-activity providers above, and handed over
    // as an instance.
    LightTitleBarActivity_MembersInjector.injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
    // The presenter is resolved eagerly with get; whether repeated injections share one presenter
    // depends on how the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }
}
