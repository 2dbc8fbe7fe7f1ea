/*
 * Supplies UrlCreatorImpl objects for dependency injection, building a fresh one on every get()
 * call from one shared factory that holds no state.
 */
package com.ixvirio.app.data.net;

import dagger.internal.Factory;

public final class UrlCreatorImpl_Factory implements Factory<UrlCreatorImpl> {
  @Override
  public UrlCreatorImpl get() {
    return provideInstance();
  }

  public static UrlCreatorImpl provideInstance() {
    return new UrlCreatorImpl();
  }

  public static UrlCreatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UrlCreatorImpl newUrlCreatorImpl() {
    return new UrlCreatorImpl();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it, relying
   * on Java's class initialization.
   */
  private static final class InstanceHolder {
    private static final UrlCreatorImpl_Factory INSTANCE = new UrlCreatorImpl_Factory();
  }
}
