/*
 * Dagger Factory for HomeMainDataStoreFactory that holds one Provider per constructor argument
 * and, on get, pulls a value from each and calls the constructor. create only wraps the providers,
 * provideInstance builds from providers, and newHomeMainDataStoreFactory builds directly from
 * ready values. No instance is stored here, so each get returns a new HomeMainDataStoreFactory.
 */
package com.ixvirio.app.data.repository.datasource.home.main;

import com.ixvirio.app.data.cache.HomeMainCoupleInfoCache;
import com.ixvirio.app.data.net.base.CoupleInfoApi;
import com.ixvirio.app.data.net.base.GoToSleepApi;
import com.ixvirio.app.data.net.base.SendAlarmApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMainDataStoreFactory_Factory implements Factory<HomeMainDataStoreFactory> {
  private final Provider<SendAlarmApi> sendAlarmApiProvider;

  private final Provider<CoupleInfoApi> coupleInfoApiProvider;

  private final Provider<HomeMainCoupleInfoCache> homeMainCoupleInfoCacheProvider;

  private final Provider<GoToSleepApi> goToSleepApiProvider;

  public HomeMainDataStoreFactory_Factory(
      Provider<SendAlarmApi> sendAlarmApiProvider,
      Provider<CoupleInfoApi> coupleInfoApiProvider,
      Provider<HomeMainCoupleInfoCache> homeMainCoupleInfoCacheProvider,
      Provider<GoToSleepApi> goToSleepApiProvider) {
    this.sendAlarmApiProvider = sendAlarmApiProvider;
    this.coupleInfoApiProvider = coupleInfoApiProvider;
    this.homeMainCoupleInfoCacheProvider = homeMainCoupleInfoCacheProvider;
    this.goToSleepApiProvider = goToSleepApiProvider;
  }

  /**
   * Delegates to provideInstance so the instance path and the static path share one construction
   * routine.
   */
  @Override
  public HomeMainDataStoreFactory get() {
    return provideInstance(
        sendAlarmApiProvider,
        coupleInfoApiProvider,
        homeMainCoupleInfoCacheProvider,
        goToSleepApiProvider);
  }

  public static HomeMainDataStoreFactory provideInstance(
      Provider<SendAlarmApi> sendAlarmApiProvider,
      Provider<CoupleInfoApi> coupleInfoApiProvider,
      Provider<HomeMainCoupleInfoCache> homeMainCoupleInfoCacheProvider,
      Provider<GoToSleepApi> goToSleepApiProvider) {
    // Each provider's get is called once per construction, in constructor order: send alarm,
    // couple info, cache, then sleep API.
    return new HomeMainDataStoreFactory(
        sendAlarmApiProvider.get(),
        coupleInfoApiProvider.get(),
        homeMainCoupleInfoCacheProvider.get(),
        goToSleepApiProvider.get());
  }

  /**
   * Only stores the providers; none of them is queried until get runs.
   */
  public static HomeMainDataStoreFactory_Factory create(
      Provider<SendAlarmApi> sendAlarmApiProvider,
      Provider<CoupleInfoApi> coupleInfoApiProvider,
      Provider<HomeMainCoupleInfoCache> homeMainCoupleInfoCacheProvider,
      Provider<GoToSleepApi> goToSleepApiProvider) {
    return new HomeMainDataStoreFactory_Factory(
        sendAlarmApiProvider,
        coupleInfoApiProvider,
        homeMainCoupleInfoCacheProvider,
        goToSleepApiProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold all four dependencies.
   */
  public static HomeMainDataStoreFactory newHomeMainDataStoreFactory(
      SendAlarmApi sendAlarmApi,
      CoupleInfoApi coupleInfoApi,
      HomeMainCoupleInfoCache homeMainCoupleInfoCache,
      GoToSleepApi goToSleepApi) {
    return new HomeMainDataStoreFactory(
        sendAlarmApi,
        coupleInfoApi,
        homeMainCoupleInfoCache,
        goToSleepApi);
  }
}
