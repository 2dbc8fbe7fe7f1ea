/*
 * Sets the field-injected members of an UploadBaseApi once it has been constructed. Dagger builds
 * it with two providers, and each injectMembers call takes one Gson and one AppSettingsRepository
 * from them and passes both to BaseApi_MembersInjector's setters.
 */
package com.ixvirio.app.data.net;

import com.google.gson.Gson;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadBaseApi_MembersInjector implements MembersInjector<UploadBaseApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public UploadBaseApi_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  /**
   * A factory equivalent to the constructor; the providers are kept and only queried when
   * injectMembers runs.
   */
  public static MembersInjector<UploadBaseApi> create(
      Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new UploadBaseApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(UploadBaseApi instance) {
    // Reuses the BaseApi setters, so UploadBaseApi must be usable as a BaseApi for these calls to
    // compile.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }
}
