/*
 * Sets the two base-class fields, mGson and mAppSettingsRepository, on an existing TaskAPI by
 * delegating to BaseApi_MembersInjector. TaskAPI declares no injected fields of its own.
 */
package com.ixvirio.app.data.net.street;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskAPI_MembersInjector implements MembersInjector<TaskAPI> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public TaskAPI_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<TaskAPI> create(Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new TaskAPI_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * Each call asks the providers for values again and overwrites whatever the fields held before.
   */
  @Override
  public void injectMembers(TaskAPI instance) {
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }
}
