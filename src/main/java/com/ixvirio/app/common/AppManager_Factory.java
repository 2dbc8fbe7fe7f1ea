/*
 * Hands out AppManager objects: create returns one shared factory, and each get call builds a new
 * AppManager.
 */
package com.ixvirio.app.common;

import dagger.internal.Factory;

public final class AppManager_Factory implements Factory<AppManager> {
  private static final AppManager_Factory INSTANCE = new AppManager_Factory();

  @Override
  public AppManager get() {
    return new AppManager();
  }

  public static Factory<AppManager> create() {
    return INSTANCE;
  }
}
