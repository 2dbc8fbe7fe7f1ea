/*
 * Creates HomeAppsCacheImpl for dependency injection by calling its constructor with one value
 * from each of four providers. It has no field-injection step, because HomeAppsCacheImpl declares
 * no injected fields.
 */
package com.ixvirio.app.data.cache.impl;

import android.content.Context;

import com.ixvirio.app.data.cache.UserCache;
import com.ixvirio.app.data.database.apps.AppsDataBaseManager;
import com.ixvirio.app.data.database.apps.AppsDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeAppsCacheImpl_Factory implements Factory<HomeAppsCacheImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<AppsDatabase> appsDatabaseProvider;

  private final Provider<AppsDataBaseManager> appsDataBaseManagerProvider;

  public HomeAppsCacheImpl_Factory(
      Provider<Context> contextProvider,
      Provider<UserCache> userCacheProvider,
      Provider<AppsDatabase> appsDatabaseProvider,
      Provider<AppsDataBaseManager> appsDataBaseManagerProvider) {
    // These checks only run when Java assertions are enabled. Otherwise a null provider is kept
    // and fails in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userCacheProvider != null;
    this.userCacheProvider = userCacheProvider;
    assert appsDatabaseProvider != null;
    this.appsDatabaseProvider = appsDatabaseProvider;
    assert appsDataBaseManagerProvider != null;
    this.appsDataBaseManagerProvider = appsDataBaseManagerProvider;
  }

  @Override
  public HomeAppsCacheImpl get() {
    // Each call asks every provider again and returns a new instance. The arguments are passed in
    // the constructor's order: context, user cache, database, then manager.
    return new HomeAppsCacheImpl(
        contextProvider.get(),
        userCacheProvider.get(),
        appsDatabaseProvider.get(),
        appsDataBaseManagerProvider.get());
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor.
   */
  public static Factory<HomeAppsCacheImpl> create(
      Provider<Context> contextProvider,
      Provider<UserCache> userCacheProvider,
      Provider<AppsDatabase> appsDatabaseProvider,
      Provider<AppsDataBaseManager> appsDataBaseManagerProvider) {
    return new HomeAppsCacheImpl_Factory(contextProvider, userCacheProvider, appsDatabaseProvider, appsDataBaseManagerProvider);
  }
}
