/*
 * Dagger factory for AdRemoteDataSource. get() takes one AdsApi and one AdEntityDataMapper from
 * its providers and builds a new data source on every call. create wraps the two providers in a
 * factory, and newAdRemoteDataSource builds an instance from values passed in directly, skipping
 * the providers.
 */
package com.ixvirio.app.data.repository.datasource.ad;

import com.ixvirio.app.data.entity.mapper.ad.AdEntityDataMapper;
import com.ixvirio.app.data.net.ad.AdsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdRemoteDataSource_Factory implements Factory<AdRemoteDataSource> {
  private final Provider<AdsApi> mAdsApiProvider;

  private final Provider<AdEntityDataMapper> adEntityDataMapperProvider;

  public AdRemoteDataSource_Factory(
      Provider<AdsApi> mAdsApiProvider,
      Provider<AdEntityDataMapper> adEntityDataMapperProvider) {
    this.mAdsApiProvider = mAdsApiProvider;
    this.adEntityDataMapperProvider = adEntityDataMapperProvider;
  }

  @Override
  public AdRemoteDataSource get() {
    return provideInstance(mAdsApiProvider, adEntityDataMapperProvider);
  }

  public static AdRemoteDataSource provideInstance(
      Provider<AdsApi> mAdsApiProvider,
      Provider<AdEntityDataMapper> adEntityDataMapperProvider) {
    // The providers are queried only here, at construction, so each instance keeps the API and
    // mapper it received at that moment.
    return new AdRemoteDataSource(mAdsApiProvider.get(), adEntityDataMapperProvider.get());
  }

  public static AdRemoteDataSource_Factory create(
      Provider<AdsApi> mAdsApiProvider,
      Provider<AdEntityDataMapper> adEntityDataMapperProvider) {
    return new AdRemoteDataSource_Factory(mAdsApiProvider, adEntityDataMapperProvider);
  }

  public static AdRemoteDataSource newAdRemoteDataSource(
      AdsApi adsApi, AdEntityDataMapper mapper) {
    return new AdRemoteDataSource(adsApi, mapper);
  }
}
