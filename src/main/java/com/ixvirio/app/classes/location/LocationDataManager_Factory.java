/*
 * Dagger factory for LocationDataManager: create returns one shared instance, and each get builds
 * a new manager through the injectable constructor.
 */
package com.ixvirio.app.classes.location;

import dagger.internal.Factory;

public final class LocationDataManager_Factory implements Factory<LocationDataManager> {
  private static final LocationDataManager_Factory INSTANCE = new LocationDataManager_Factory();

  @Override
  public LocationDataManager get() {
    return new LocationDataManager();
  }

  public static Factory<LocationDataManager> create() {
    return INSTANCE;
  }
}
