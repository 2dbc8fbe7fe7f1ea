/*
 * Dagger factory that builds a new AppModelStoreFactory on each get() call, using the Context and
 * AppModelCache its two providers return at that moment. The static create method is how the
 * generated graph obtains this factory.
 */
package com.ixvirio.app.data.repository.datasource.appmodel;

import android.content.Context;

import com.ixvirio.app.data.cache.AppModelCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that provides {@link AppModelStoreFactory} instances.
 */

public final class AppModelStoreFactory_Factory implements Factory<AppModelStoreFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<AppModelCache> cacheProvider;

  public AppModelStoreFactory_Factory(Provider<Context> contextProvider, Provider<AppModelCache> cacheProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AppModelStoreFactory get() {  
    // Both providers are asked again on every call, so whether the Context or cache is shared
    // depends on each provider's own scoping.
    return new AppModelStoreFactory(contextProvider.get(), cacheProvider.get());
  }

  public static Factory<AppModelStoreFactory> create(Provider<Context> contextProvider, Provider<AppModelCache> cacheProvider) {  
    return new AppModelStoreFactory_Factory(contextProvider, cacheProvider);
  }
}
