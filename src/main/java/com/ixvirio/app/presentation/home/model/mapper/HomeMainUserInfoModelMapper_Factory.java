/*
 * Dagger factory for HomeMainUserInfoModelMapper. create always returns the one shared factory,
 * while get and both static methods build a new mapper on every call.
 */
package com.ixvirio.app.presentation.home.model.mapper;

import dagger.internal.Factory;

public final class HomeMainUserInfoModelMapper_Factory implements Factory<HomeMainUserInfoModelMapper> {
  private static final HomeMainUserInfoModelMapper_Factory INSTANCE = new HomeMainUserInfoModelMapper_Factory();

  @Override
  public HomeMainUserInfoModelMapper get() {
    return provideInstance();
  }

  public static HomeMainUserInfoModelMapper provideInstance() {
    return new HomeMainUserInfoModelMapper();
  }

  public static HomeMainUserInfoModelMapper_Factory create() {
    return INSTANCE;
  }

  public static HomeMainUserInfoModelMapper newHomeMainUserInfoModelMapper() {
    return new HomeMainUserInfoModelMapper();
  }
}
