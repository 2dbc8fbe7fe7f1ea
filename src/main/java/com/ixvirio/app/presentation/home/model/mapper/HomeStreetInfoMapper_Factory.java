/*
 * Dagger factory for HomeStreetInfoMapper. create returns a single shared factory instance, and
 * get, provideInstance and newHomeStreetInfoMapper each construct a fresh mapper.
 */
package com.ixvirio.app.presentation.home.model.mapper;

import dagger.internal.Factory;

public final class HomeStreetInfoMapper_Factory implements Factory<HomeStreetInfoMapper> {
  private static final HomeStreetInfoMapper_Factory INSTANCE = new HomeStreetInfoMapper_Factory();

  @Override
  public HomeStreetInfoMapper get() {
    return provideInstance();
  }

  public static HomeStreetInfoMapper provideInstance() {
    return new HomeStreetInfoMapper();
  }

  public static HomeStreetInfoMapper_Factory create() {
    return INSTANCE;
  }

  public static HomeStreetInfoMapper newHomeStreetInfoMapper() {
    return new HomeStreetInfoMapper();
  }
}
