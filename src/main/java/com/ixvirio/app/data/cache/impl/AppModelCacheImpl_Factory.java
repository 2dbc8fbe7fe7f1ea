/*
 * Builds AppModelCacheImpl for dependency injection in two steps: constructor injection with a
 * Context taken from its provider, then field injection of mGson through the members injector.
 */
package com.ixvirio.app.data.cache.impl;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppModelCacheImpl_Factory implements Factory<AppModelCacheImpl> {
  private final MembersInjector<AppModelCacheImpl> appModelCacheImplMembersInjector;

  private final Provider<Context> contextProvider;

  public AppModelCacheImpl_Factory(
      MembersInjector<AppModelCacheImpl> appModelCacheImplMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null argument is stored
    // and fails with a NullPointerException on the first get.
    assert appModelCacheImplMembersInjector != null;
    this.appModelCacheImplMembersInjector = appModelCacheImplMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppModelCacheImpl get() {
    // Each call builds a new instance. injectMembers sets mGson on it and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        appModelCacheImplMembersInjector, new AppModelCacheImpl(contextProvider.get()));
  }

  /**
   * Static entry point that just wraps the constructor.
   */
  public static Factory<AppModelCacheImpl> create(
      MembersInjector<AppModelCacheImpl> appModelCacheImplMembersInjector,
      Provider<Context> contextProvider) {
    return new AppModelCacheImpl_Factory(appModelCacheImplMembersInjector, contextProvider);
  }
}
