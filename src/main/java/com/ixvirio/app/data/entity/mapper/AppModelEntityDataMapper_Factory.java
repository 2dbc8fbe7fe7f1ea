/*
 * Supplies AppModelEntityDataMapper instances through Dagger's Factory interface; the mapper needs
 * no inputs, so one shared factory serves every caller.
 */
package com.ixvirio.app.data.entity.mapper;

import dagger.internal.Factory;

public final class AppModelEntityDataMapper_Factory implements Factory<AppModelEntityDataMapper> {

  /**
   * The factory holds no state, so a single static instance is enough.
   */
  private static final AppModelEntityDataMapper_Factory INSTANCE = new AppModelEntityDataMapper_Factory();

  /**
   * Builds a new mapper on every call; any single-instance caching for the Singleton scope happens
   * outside this class.
   */
  @Override
  public AppModelEntityDataMapper get() {
    return provideInstance();
  }

  public static AppModelEntityDataMapper provideInstance() {
    return new AppModelEntityDataMapper();
  }

  public static AppModelEntityDataMapper_Factory create() {
    return INSTANCE;
  }

  public static AppModelEntityDataMapper newAppModelEntityDataMapper() {
    return new AppModelEntityDataMapper();
  }
}
