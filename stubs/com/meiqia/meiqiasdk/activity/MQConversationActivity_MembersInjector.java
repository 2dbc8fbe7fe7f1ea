package com.meiqia.meiqiasdk.activity;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.domain.repository.LoggerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger's injector for the stand-in chat screen: BaseActivity's three fields, then the logger
 * repository.
 */
public final class MQConversationActivity_MembersInjector implements MembersInjector<MQConversationActivity> {
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<ActivityProxy> mActivityProxyProvider;
  private final Provider<ApplicationActionProxy> mActionProxyProvider;
  private final Provider<LoggerRepository> mLoggerRepositoryProvider;

  public MQConversationActivity_MembersInjector(Provider<AppManager> mAppManagerProvider, Provider<ActivityProxy> mActivityProxyProvider, Provider<ApplicationActionProxy> mActionProxyProvider, Provider<LoggerRepository> mLoggerRepositoryProvider) {
    this.mAppManagerProvider = mAppManagerProvider;
    this.mActivityProxyProvider = mActivityProxyProvider;
    this.mActionProxyProvider = mActionProxyProvider;
    this.mLoggerRepositoryProvider = mLoggerRepositoryProvider;
  }

  public static MembersInjector<MQConversationActivity> create(Provider<AppManager> mAppManagerProvider, Provider<ActivityProxy> mActivityProxyProvider, Provider<ApplicationActionProxy> mActionProxyProvider, Provider<LoggerRepository> mLoggerRepositoryProvider) {
    return new MQConversationActivity_MembersInjector(mAppManagerProvider, mActivityProxyProvider, mActionProxyProvider, mLoggerRepositoryProvider);
  }

  @Override
  public void injectMembers(MQConversationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    instance.mLoggerRepository = mLoggerRepositoryProvider.get();
  }
}
