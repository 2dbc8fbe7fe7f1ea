/*
 * Fills a SingleHomeActivity's injectable fields from seven providers captured at construction;
 * create is a static factory that only forwards to the constructor. injectMembers works in a fixed
 * order: it first hands the three base-activity providers and the resolved user config repository
 * to the superclass injectors, then sets the activity's own fields. The home presenter and the
 * handler are resolved immediately, while the binding presenter is wrapped in a lazy holder so it
 * is built only when the activity first asks for it.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.os.Handler;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.activity.LightTitleBarActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.singleton.home.presenter.BindingAcceptPresenter;
import com.ixvirio.app.singleton.home.presenter.SingleHomePresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SingleHomeActivity_MembersInjector implements MembersInjector<SingleHomeActivity> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ActivityProxy> mActivityProxyProvider;

  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  private final Provider<SingleHomePresenter> mHomePresenterProvider;

  private final Provider<BindingAcceptPresenter> mBindingPresenterLazyProvider;

  private final Provider<Handler> mHandlerProvider;

  public SingleHomeActivity_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<SingleHomePresenter> mHomePresenterProvider,
      Provider<BindingAcceptPresenter> mBindingPresenterLazyProvider,
      Provider<Handler> mHandlerProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // silently and fails later with a NullPointerException when injectMembers calls get on it.
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;
    assert mUserConfigRepositoryProvider != null;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    assert mHomePresenterProvider != null;
    this.mHomePresenterProvider = mHomePresenterProvider;
    assert mBindingPresenterLazyProvider != null;
    this.mBindingPresenterLazyProvider = mBindingPresenterLazyProvider;
    assert mHandlerProvider != null;
    this.mHandlerProvider = mHandlerProvider;
  }

  public static MembersInjector<SingleHomeActivity> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<SingleHomePresenter> mHomePresenterProvider,
      Provider<BindingAcceptPresenter> mBindingPresenterLazyProvider,
      Provider<Handler> mHandlerProvider) {
    return new SingleHomeActivity_MembersInjector(
        mAppManagerProvider,
        mActivityProxyProvider,
        mActionProxyProvider,
        mUserConfigRepositoryProvider,
        mHomePresenterProvider,
        mBindingPresenterLazyProvider,
        mHandlerProvider);
  }

  @Override
  public void injectMembers(SingleHomeActivity instance) {
    // A null target is rejected before any provider is touched, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself, not a value, is passed here, leaving resolution of the three base
    // fields to BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    // Unlike the three calls above, the repository is resolved here with get and handed over as an
    // instance.
    LightTitleBarActivity_MembersInjector.injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
    instance.mHomePresenter = mHomePresenterProvider.get();
    // DoubleCheck.lazy calls the provider's get at most once, on the first Lazy.get, and returns
    // that same presenter on every later call, with double-checked locking for concurrent callers.
    instance.mBindingPresenterLazy = DoubleCheck.lazy(mBindingPresenterLazyProvider);
    // A fresh get happens on every injection; whether repeated injections share one handler
    // depends on how the provider is bound.
    instance.mHandler = mHandlerProvider.get();
  }
}
