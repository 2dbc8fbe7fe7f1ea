package com.ixvirio.app.data.cache.impl;

import dagger.internal.Factory;

public final class HomeMainCoupleInfoCacheImpl_Factory implements Factory<HomeMainCoupleInfoCacheImpl> {
  private static final HomeMainCoupleInfoCacheImpl_Factory INSTANCE = new HomeMainCoupleInfoCacheImpl_Factory();

  @Override
  public HomeMainCoupleInfoCacheImpl get() {
    return new HomeMainCoupleInfoCacheImpl();
  }

  public static HomeMainCoupleInfoCacheImpl_Factory create() {
    return INSTANCE;
  }

  public static HomeMainCoupleInfoCacheImpl newHomeMainCoupleInfoCacheImpl() {
    return new HomeMainCoupleInfoCacheImpl();
  }
}
