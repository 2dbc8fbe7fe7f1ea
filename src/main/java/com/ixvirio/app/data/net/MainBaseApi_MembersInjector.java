/*
 * Sets the field-injected members of a MainBaseApi once it has been constructed. Dagger builds it
 * with two providers, and each injectMembers call takes one Gson and one AppSettingsRepository
 * from them and stores both in the inherited BaseApi fields.
 */
package com.ixvirio.app.data.net;

import com.google.gson.Gson;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainBaseApi_MembersInjector implements MembersInjector<MainBaseApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public MainBaseApi_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  /**
   * A factory equivalent to the constructor; the providers are kept and only queried when
   * injectMembers runs.
   */
  public static MembersInjector<MainBaseApi> create(
      Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new MainBaseApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(MainBaseApi instance) {
    // The setters live in BaseApi_MembersInjector because the fields are declared in BaseApi.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }
}
