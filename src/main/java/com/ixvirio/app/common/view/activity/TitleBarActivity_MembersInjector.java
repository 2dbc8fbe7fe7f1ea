package com.ixvirio.app.common.view.activity;

import com.ixvirio.app.data.config.AppConfig;
import com.ixvirio.app.domain.manager.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TitleBarActivity_MembersInjector implements MembersInjector<TitleBarActivity> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public TitleBarActivity_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<TitleBarActivity> create(Provider<AppConfig> appConfigProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new TitleBarActivity_MembersInjector(appConfigProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(TitleBarActivity instance) {
    injectAppConfig(instance, appConfigProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectAppConfig(TitleBarActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectSessionManager(TitleBarActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
