/*
 * Fills the dependencies of a SearchUserActivity through Dagger's MembersInjector contract. The
 * constructor, or the static create factory, stores five providers. injectMembers passes the first
 * three to BaseActivity_MembersInjector helpers and resolves the user config repository for
 * LightTitleBarActivity_MembersInjector. It then resolves the presenter into the activity's own
 * field. Base-class members are filled before the subclass's presenter, so when injectMembers
 * returns every member this injector handles has been set.
 */
package com.ixvirio.app.singleton.home.view.activity;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.singleton.home.presenter.SearchUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected member; nothing is resolved until injectMembers runs, so each
 * call gets whatever instance its provider hands out at that moment.
 */
public final class SearchUserActivity_MembersInjector implements MembersInjector<SearchUserActivity> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ActivityProxy> mActivityProxyProvider;

  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  private final Provider<SearchUserPresenter> mPresenterProvider;

  public SearchUserActivity_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<SearchUserPresenter> mPresenterProvider) {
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
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchUserActivity> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<SearchUserPresenter> mPresenterProvider) {
    return new SearchUserActivity_MembersInjector(mAppManagerProvider, mActivityProxyProvider, mActionProxyProvider, mUserConfigRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchUserActivity instance) {
    // A null target fails fast with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The first three helpers receive the Provider objects themselves, while the repository and
    // presenter below are resolved here with get() before being assigned.
    com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    com.ixvirio.app.common.view.activity.LightTitleBarActivity_MembersInjector.injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
    instance.mPresenter = mPresenterProvider.get();
  }
}
