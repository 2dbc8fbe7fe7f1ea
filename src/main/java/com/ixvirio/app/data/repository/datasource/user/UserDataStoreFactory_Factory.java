package com.ixvirio.app.data.repository.datasource.user;

import com.ixvirio.app.data.cache.UserCache;
import com.ixvirio.app.data.net.base.RefreshCouplePhotoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataStoreFactory_Factory implements Factory<UserDataStoreFactory> {
  private final Provider<UserCache> userCacheProvider;

  private final Provider<RefreshCouplePhotoApi> refreshCouplePhotoApiProvider;

  public UserDataStoreFactory_Factory(
      Provider<UserCache> userCacheProvider,
      Provider<RefreshCouplePhotoApi> refreshCouplePhotoApiProvider) {
    this.userCacheProvider = userCacheProvider;
    this.refreshCouplePhotoApiProvider = refreshCouplePhotoApiProvider;
  }

  @Override
  public UserDataStoreFactory get() {
    return new UserDataStoreFactory(userCacheProvider.get(), refreshCouplePhotoApiProvider.get());
  }

  public static UserDataStoreFactory_Factory create(
      Provider<UserCache> userCacheProvider,
      Provider<RefreshCouplePhotoApi> refreshCouplePhotoApiProvider) {
    return new UserDataStoreFactory_Factory(userCacheProvider, refreshCouplePhotoApiProvider);
  }

  public static UserDataStoreFactory newUserDataStoreFactory(UserCache userCache, RefreshCouplePhotoApi refreshCouplePhotoApi) {
    return new UserDataStoreFactory(userCache, refreshCouplePhotoApi);
  }
}
