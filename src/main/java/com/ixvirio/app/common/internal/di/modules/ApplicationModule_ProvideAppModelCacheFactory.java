/*
 * Supplies the AppModelCache interface by passing the AppModelCacheImpl from its provider to
 * ApplicationModule.provideAppModelCache, calling both again on each get.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.cache.AppModelCache;
import com.ixvirio.app.data.cache.impl.AppModelCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppModelCacheFactory implements Factory<AppModelCache> {
  private final ApplicationModule module;
  private final Provider<AppModelCacheImpl> appModelCacheProvider;

  public ApplicationModule_ProvideAppModelCacheFactory(ApplicationModule module, Provider<AppModelCacheImpl> appModelCacheProvider) {  
    // With Java assertions disabled these checks do nothing.
    assert module != null;
    this.module = module;
    assert appModelCacheProvider != null;
    this.appModelCacheProvider = appModelCacheProvider;
  }

  @Override
  public AppModelCache get() {  
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAppModelCache(appModelCacheProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppModelCache> create(ApplicationModule module, Provider<AppModelCacheImpl> appModelCacheProvider) {  
    return new ApplicationModule_ProvideAppModelCacheFactory(module, appModelCacheProvider);
  }
}
