/*
 * Dagger members injector for SettingFeedbackActivity: injectMembers takes a LogApi from its
 * provider on each call and assigns it directly to the activity's logApi field, which is why that
 * field cannot be private.
 */
package com.ixvirio.app.classes.settings;

import com.ixvirio.app.data.net.base.LogApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFeedbackActivity_MembersInjector implements MembersInjector<SettingFeedbackActivity> {
  private final Provider<LogApi> logApiProvider;

  public SettingFeedbackActivity_MembersInjector(Provider<LogApi> logApiProvider) {
    this.logApiProvider = logApiProvider;
  }

  public static MembersInjector<SettingFeedbackActivity> create(Provider<LogApi> logApiProvider) {
    return new SettingFeedbackActivity_MembersInjector(logApiProvider);
  }

  @Override
  public void injectMembers(SettingFeedbackActivity instance) {
    injectLogApi(instance, logApiProvider.get());
  }

  public static void injectLogApi(SettingFeedbackActivity instance, LogApi logApi) {
    instance.logApi = logApi;
  }
}
