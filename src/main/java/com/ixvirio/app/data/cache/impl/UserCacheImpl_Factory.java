package com.ixvirio.app.data.cache.impl;

import android.content.Context;

import com.ixvirio.app.data.cache.AppModelCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates UserCacheImpl for dependency injection by passing a Context and an AppModelCache from
 * their providers to the constructor, with no field-injection step.
 */
public final class UserCacheImpl_Factory implements Factory<UserCacheImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppModelCache> appModelCacheProvider;

  public UserCacheImpl_Factory(
      Provider<Context> contextProvider, Provider<AppModelCache> appModelCacheProvider) {
    // The asserts only run when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appModelCacheProvider != null;
    this.appModelCacheProvider = appModelCacheProvider;
  }

  @Override
  public UserCacheImpl get() {
    // Each call builds a new instance and asks both providers again.
    return new UserCacheImpl(contextProvider.get(), appModelCacheProvider.get());
  }

  public static Factory<UserCacheImpl> create(
      Provider<Context> contextProvider, Provider<AppModelCache> appModelCacheProvider) {
    return new UserCacheImpl_Factory(contextProvider, appModelCacheProvider);
  }
}
