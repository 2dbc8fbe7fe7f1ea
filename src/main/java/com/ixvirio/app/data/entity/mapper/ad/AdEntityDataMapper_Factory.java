/*
 * Produces AdEntityDataMapper instances for injection. create hands out one shared factory, while
 * get, provideInstance and newAdEntityDataMapper each build a new mapper, which has no fields.
 */
package com.ixvirio.app.data.entity.mapper.ad;

import dagger.internal.Factory;

public final class AdEntityDataMapper_Factory implements Factory<AdEntityDataMapper> {
  private static final AdEntityDataMapper_Factory INSTANCE = new AdEntityDataMapper_Factory();

  @Override
  public AdEntityDataMapper get() {
    return provideInstance();
  }

  public static AdEntityDataMapper provideInstance() {
    return new AdEntityDataMapper();
  }

  public static AdEntityDataMapper_Factory create() {
    return INSTANCE;
  }

  public static AdEntityDataMapper newAdEntityDataMapper() {
    return new AdEntityDataMapper();
  }
}
