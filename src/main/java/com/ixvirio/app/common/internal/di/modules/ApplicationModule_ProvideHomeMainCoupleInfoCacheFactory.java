package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.cache.HomeMainCoupleInfoCache;
import com.ixvirio.app.data.cache.impl.HomeMainCoupleInfoCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that binds HomeMainCoupleInfoCache to HomeMainCoupleInfoCacheImpl via
 * ApplicationModule.provideHomeMainCoupleInfoCache.
 */
public final class ApplicationModule_ProvideHomeMainCoupleInfoCacheFactory implements Factory<HomeMainCoupleInfoCache> {
  private final ApplicationModule module;

  private final Provider<HomeMainCoupleInfoCacheImpl> homeMainCoupleInfoCacheImplProvider;

  public ApplicationModule_ProvideHomeMainCoupleInfoCacheFactory(
      ApplicationModule module,
      Provider<HomeMainCoupleInfoCacheImpl> homeMainCoupleInfoCacheImplProvider) {
    this.module = module;
    this.homeMainCoupleInfoCacheImplProvider = homeMainCoupleInfoCacheImplProvider;
  }

  @Override
  public HomeMainCoupleInfoCache get() {
    // Each call asks the provider for an impl and runs the module method again. Nothing is stored
    // between calls.
    return provideInstance(module, homeMainCoupleInfoCacheImplProvider);
  }

  public static HomeMainCoupleInfoCache provideInstance(
      ApplicationModule module,
      Provider<HomeMainCoupleInfoCacheImpl> homeMainCoupleInfoCacheImplProvider) {
    return proxyProvideHomeMainCoupleInfoCache(module, homeMainCoupleInfoCacheImplProvider.get());
  }

  /**
   * Only stores the module and the provider; no instance is built until get() is called.
   */
  public static ApplicationModule_ProvideHomeMainCoupleInfoCacheFactory create(
      ApplicationModule module,
      Provider<HomeMainCoupleInfoCacheImpl> homeMainCoupleInfoCacheImplProvider) {
    return new ApplicationModule_ProvideHomeMainCoupleInfoCacheFactory(module, homeMainCoupleInfoCacheImplProvider);
  }

  public static HomeMainCoupleInfoCache proxyProvideHomeMainCoupleInfoCache(
      ApplicationModule instance,
      HomeMainCoupleInfoCacheImpl homeMainCoupleInfoCacheImpl) {
    // A null result fails fast here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideHomeMainCoupleInfoCache(homeMainCoupleInfoCacheImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
