/*
 * Sets AppModelCacheImpl's mGson field from a Gson provider by direct assignment. That assignment
 * only compiles because the field is not private and both classes share a package.
 */
package com.ixvirio.app.data.cache.impl;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppModelCacheImpl_MembersInjector implements MembersInjector<AppModelCacheImpl> {
  private final Provider<Gson> mGsonProvider;

  public AppModelCacheImpl_MembersInjector(Provider<Gson> mGsonProvider) {
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<AppModelCacheImpl> create(Provider<Gson> mGsonProvider) {
    return new AppModelCacheImpl_MembersInjector(mGsonProvider);
  }

  @Override
  public void injectMembers(AppModelCacheImpl instance) {
    // Refuses a null target with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether instances share one Gson depends on
    // that provider.
    instance.mGson = mGsonProvider.get();
  }

}
