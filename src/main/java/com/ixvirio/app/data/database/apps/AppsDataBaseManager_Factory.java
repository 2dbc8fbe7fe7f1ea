/*
 * Builds AppsDataBaseManager for Dagger, asking the AppsDatabase provider on every get() and
 * returning a new manager each time.
 */
package com.ixvirio.app.data.database.apps;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsDataBaseManager_Factory implements Factory<AppsDataBaseManager> {
  private final Provider<AppsDatabase> appsDatabaseProvider;

  public AppsDataBaseManager_Factory(Provider<AppsDatabase> appsDatabaseProvider) {
    this.appsDatabaseProvider = appsDatabaseProvider;
  }

  @Override
  public AppsDataBaseManager get() {
    return provideInstance(appsDatabaseProvider);
  }

  public static AppsDataBaseManager provideInstance(Provider<AppsDatabase> appsDatabaseProvider) {
    return new AppsDataBaseManager(appsDatabaseProvider.get());
  }

  public static AppsDataBaseManager_Factory create(Provider<AppsDatabase> appsDatabaseProvider) {
    return new AppsDataBaseManager_Factory(appsDatabaseProvider);
  }

  /**
   * Builds a manager from an AppsDatabase already in hand, without going through a provider.
   */
  public static AppsDataBaseManager newAppsDataBaseManager(AppsDatabase appsDatabase) {
    return new AppsDataBaseManager(appsDatabase);
  }
}
