/*
 * Dagger factory for HomeTogetherPresenterImpl, which takes no dependencies.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import dagger.internal.Factory;

public final class HomeTogetherPresenterImpl_Factory implements Factory<HomeTogetherPresenterImpl> {
  /**
   * Holds no state, so create always returns this one shared instance, while get builds a new
   * presenter on each call.
   */
  private static final HomeTogetherPresenterImpl_Factory INSTANCE = new HomeTogetherPresenterImpl_Factory();

  @Override
  public HomeTogetherPresenterImpl get() {
    return provideInstance();
  }

  public static HomeTogetherPresenterImpl provideInstance() {
    return new HomeTogetherPresenterImpl();
  }

  public static HomeTogetherPresenterImpl_Factory create() {
    return INSTANCE;
  }

  public static HomeTogetherPresenterImpl newHomeTogetherPresenterImpl() {
    return new HomeTogetherPresenterImpl();
  }
}
