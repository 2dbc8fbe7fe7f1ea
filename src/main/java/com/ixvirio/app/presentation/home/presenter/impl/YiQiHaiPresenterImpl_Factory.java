/*
 * Supplies YiQiHaiPresenterImpl for Dagger. Because the presenter has no constructor dependencies,
 * create always returns one shared factory, while get, provideInstance and newYiQiHaiPresenterImpl
 * each build a new presenter.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import dagger.internal.Factory;

public final class YiQiHaiPresenterImpl_Factory implements Factory<YiQiHaiPresenterImpl> {
  private static final YiQiHaiPresenterImpl_Factory INSTANCE = new YiQiHaiPresenterImpl_Factory();

  @Override
  public YiQiHaiPresenterImpl get() {
    return provideInstance();
  }

  public static YiQiHaiPresenterImpl provideInstance() {
    return new YiQiHaiPresenterImpl();
  }

  public static YiQiHaiPresenterImpl_Factory create() {
    return INSTANCE;
  }

  public static YiQiHaiPresenterImpl newYiQiHaiPresenterImpl() {
    return new YiQiHaiPresenterImpl();
  }
}
