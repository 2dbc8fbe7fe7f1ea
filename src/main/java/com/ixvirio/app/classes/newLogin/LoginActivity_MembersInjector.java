/*
 * Supplies a LoginActivity with its injected fields through Dagger's MembersInjector. The three
 * providers are captured once at construction and kept unchanged. Each injectMembers call passes
 * them, one by one, to the static inject methods of BaseActivity_MembersInjector, so the login
 * screen receives exactly the fields its base activity declares.
 */
package com.ixvirio.app.classes.newLogin;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<ActivityProxy> mActivityProxyProvider;
  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  public LoginActivity_MembersInjector(Provider<AppManager> mAppManagerProvider, Provider<ActivityProxy> mActivityProxyProvider, Provider<ApplicationActionProxy> mActionProxyProvider) {  
    // These asserts only run when Java assertions are enabled; otherwise null providers are stored
    // without a check.
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<AppManager> mAppManagerProvider, Provider<ActivityProxy> mActivityProxyProvider, Provider<ApplicationActionProxy> mActionProxyProvider) {  
    return new LoginActivity_MembersInjector(mAppManagerProvider, mActivityProxyProvider, mActionProxyProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    // A null target is rejected before any provider is handed on, so no field is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call passes the provider itself to the base injector, not a value obtained from it.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
  }

}
