/*
 * Fills the injectable fields of SelectPatternActivity from five providers. The three base-class
 * fields are set through BaseActivity_MembersInjector, then accountApi and mBindingPresenter are
 * set by calling get() on their providers. A null instance throws NullPointerException.
 */
package com.ixvirio.app.account.controller;

import com.ixvirio.app.account.controller.presenter.BindingAcceptPresenter;
import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.domain.repository.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPatternActivity_MembersInjector implements MembersInjector<SelectPatternActivity> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ActivityProxy> mActivityProxyProvider;

  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  private final Provider<AccountRepository> accountApiProvider;

  private final Provider<BindingAcceptPresenter> mBindingPresenterProvider;

  public SelectPatternActivity_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<AccountRepository> accountApiProvider,
      Provider<BindingAcceptPresenter> mBindingPresenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null accountApiProvider or
    // mBindingPresenterProvider only fails, with a NullPointerException, when injectMembers calls
    // get().
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;
    assert mBindingPresenterProvider != null;
    this.mBindingPresenterProvider = mBindingPresenterProvider;
  }

  /**
   * Static factory that does the same work as the constructor.
   */
  public static MembersInjector<SelectPatternActivity> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<AccountRepository> accountApiProvider,
      Provider<BindingAcceptPresenter> mBindingPresenterProvider) {
    return new SelectPatternActivity_MembersInjector(
        mAppManagerProvider, mActivityProxyProvider, mActionProxyProvider, accountApiProvider, mBindingPresenterProvider);
  }

  @Override
  public void injectMembers(SelectPatternActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The AppManager, ActivityProxy and ApplicationActionProxy fields are filled first, then this
    // class's own two fields.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    instance.accountApi = accountApiProvider.get();
    instance.mBindingPresenter = mBindingPresenterProvider.get();
  }
}
