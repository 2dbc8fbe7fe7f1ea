/*
 * Implements Dagger's Factory for MarkEntityDataMapper with one shared static factory; get() and
 * newMarkEntityDataMapper() both build a new mapper on each call, and any scope caching is left to
 * whatever uses this factory.
 */
package com.ixvirio.app.data.entity.mapper;

import dagger.internal.Factory;

public final class MarkEntityDataMapper_Factory implements Factory<MarkEntityDataMapper> {

  private static final MarkEntityDataMapper_Factory INSTANCE = new MarkEntityDataMapper_Factory();

  @Override
  public MarkEntityDataMapper get() {
    return provideInstance();
  }

  public static MarkEntityDataMapper provideInstance() {
    return new MarkEntityDataMapper();
  }

  public static MarkEntityDataMapper_Factory create() {
    return INSTANCE;
  }

  public static MarkEntityDataMapper newMarkEntityDataMapper() {
    return new MarkEntityDataMapper();
  }
}
