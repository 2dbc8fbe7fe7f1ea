/*
 * Implements Dagger's Factory for LoggerEntityDataMapper; the mapper takes no constructor
 * arguments, so create() hands out one shared static factory.
 */
package com.ixvirio.app.data.entity.mapper;

import dagger.internal.Factory;

public final class LoggerEntityDataMapper_Factory implements Factory<LoggerEntityDataMapper> {

  private static final LoggerEntityDataMapper_Factory INSTANCE = new LoggerEntityDataMapper_Factory();

  /**
   * Returns a new mapper on each call.
   */
  @Override
  public LoggerEntityDataMapper get() {
    return provideInstance();
  }

  public static LoggerEntityDataMapper provideInstance() {
    return new LoggerEntityDataMapper();
  }

  public static LoggerEntityDataMapper_Factory create() {
    return INSTANCE;
  }

  public static LoggerEntityDataMapper newLoggerEntityDataMapper() {
    return new LoggerEntityDataMapper();
  }
}
