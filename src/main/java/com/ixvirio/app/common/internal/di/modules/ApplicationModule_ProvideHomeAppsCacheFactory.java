/*
 * Supplies the HomeAppsCache interface by handing the HomeAppsCacheImpl from its provider to
 * ApplicationModule.provideHomeAppsCache; each get repeats both calls.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.cache.HomeAppsCache;
import com.ixvirio.app.data.cache.impl.HomeAppsCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHomeAppsCacheFactory implements Factory<HomeAppsCache> {
  private final ApplicationModule module;
  private final Provider<HomeAppsCacheImpl> homeAppsCacheImplProvider;

  public ApplicationModule_ProvideHomeAppsCacheFactory(ApplicationModule module, Provider<HomeAppsCacheImpl> homeAppsCacheImplProvider) {  
    // These checks run only with Java assertions enabled.
    assert module != null;
    this.module = module;
    assert homeAppsCacheImplProvider != null;
    this.homeAppsCacheImplProvider = homeAppsCacheImplProvider;
  }

  @Override
  public HomeAppsCache get() {  
    // If provideHomeAppsCache returns null, this throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideHomeAppsCache(homeAppsCacheImplProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeAppsCache> create(ApplicationModule module, Provider<HomeAppsCacheImpl> homeAppsCacheImplProvider) {  
    return new ApplicationModule_ProvideHomeAppsCacheFactory(module, homeAppsCacheImplProvider);
  }
}
