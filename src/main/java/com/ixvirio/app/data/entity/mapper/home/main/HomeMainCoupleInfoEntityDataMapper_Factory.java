package com.ixvirio.app.data.entity.mapper.home.main;

import dagger.internal.Factory;

public final class HomeMainCoupleInfoEntityDataMapper_Factory implements Factory<HomeMainCoupleInfoEntityDataMapper> {
  private static final HomeMainCoupleInfoEntityDataMapper_Factory INSTANCE = new HomeMainCoupleInfoEntityDataMapper_Factory();

  @Override
  public HomeMainCoupleInfoEntityDataMapper get() {
    return new HomeMainCoupleInfoEntityDataMapper();
  }

  public static HomeMainCoupleInfoEntityDataMapper_Factory create() {
    return INSTANCE;
  }

  public static HomeMainCoupleInfoEntityDataMapper newHomeMainCoupleInfoEntityDataMapper() {
    return new HomeMainCoupleInfoEntityDataMapper();
  }
}
