package com.ixvirio.app.common.application;

import com.ixvirio.app.common.application.proxy.AppLifecycleManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  private final Provider<AppLifecycleManager> mAppLifecycleManagerProvider;

  public BaseApplication_MembersInjector(Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider) {
    this.mActionProxyProvider = mActionProxyProvider;
    this.mAppLifecycleManagerProvider = mAppLifecycleManagerProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider) {
    return new BaseApplication_MembersInjector(mActionProxyProvider, mAppLifecycleManagerProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    injectMActionProxy(instance, mActionProxyProvider.get());
    injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
  }

  public static void injectMActionProxy(BaseApplication instance, ApplicationActionProxy mActionProxy) {
    instance.mActionProxy = mActionProxy;
  }

  public static void injectMAppLifecycleManager(BaseApplication instance, AppLifecycleManager mAppLifecycleManager) {
    instance.mAppLifecycleManager = mAppLifecycleManager;
  }
}
