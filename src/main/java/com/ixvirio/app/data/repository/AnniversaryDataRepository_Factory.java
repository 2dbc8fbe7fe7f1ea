/*
 * Dagger factory that builds AnniversaryDataRepository from providers for its API, user config,
 * app settings and Gson. Each get() call resolves all four providers again and constructs a new
 * repository, so any sharing of one instance has to come from whatever wraps this factory. create
 * wraps the providers, and newAnniversaryDataRepository builds directly from dependencies that are
 * already resolved.
 */
package com.ixvirio.app.data.repository;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.anniversary.AnniversaryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnniversaryDataRepository_Factory implements Factory<AnniversaryDataRepository> {
  private final Provider<AnniversaryApi> anniversaryApiProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<Gson> mGsonProvider;

  public AnniversaryDataRepository_Factory(Provider<AnniversaryApi> anniversaryApiProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<Gson> mGsonProvider) {
    this.anniversaryApiProvider = anniversaryApiProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public AnniversaryDataRepository get() {
    // Produces a separate repository on every call; this factory caches nothing.
    return provideInstance(anniversaryApiProvider, userConfigRepositoryProvider, appSettingsRepositoryProvider, mGsonProvider);
  }

  public static AnniversaryDataRepository provideInstance(
      Provider<AnniversaryApi> anniversaryApiProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<Gson> mGsonProvider) {
    return new AnniversaryDataRepository(anniversaryApiProvider.get(), userConfigRepositoryProvider.get(), appSettingsRepositoryProvider.get(), mGsonProvider.get());
  }

  public static AnniversaryDataRepository_Factory create(
      Provider<AnniversaryApi> anniversaryApiProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<Gson> mGsonProvider) {
    return new AnniversaryDataRepository_Factory(anniversaryApiProvider, userConfigRepositoryProvider, appSettingsRepositoryProvider, mGsonProvider);
  }

  /**
   * Bypasses the providers for callers that already hold every dependency.
   */
  public static AnniversaryDataRepository newAnniversaryDataRepository(
      AnniversaryApi anniversaryApi,
      UserConfigRepository userConfigRepository,
      AppSettingsRepository appSettingsRepository,
      Gson mGson) {
    return new AnniversaryDataRepository(anniversaryApi, userConfigRepository, appSettingsRepository, mGson);
  }
}
