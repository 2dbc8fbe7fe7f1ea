package com.ixvirio.app.presentation.home.model.mapper;

import dagger.internal.Factory;

public final class HomeMainCoupleInfoModelMapper_Factory implements Factory<HomeMainCoupleInfoModelMapper> {
  public HomeMainCoupleInfoModelMapper_Factory() {
  }

  @Override
  public HomeMainCoupleInfoModelMapper get() {
    HomeMainCoupleInfoModelMapper instance = new HomeMainCoupleInfoModelMapper();
    return instance;
  }

  public static HomeMainCoupleInfoModelMapper_Factory create() {
    return new HomeMainCoupleInfoModelMapper_Factory();
  }
}
