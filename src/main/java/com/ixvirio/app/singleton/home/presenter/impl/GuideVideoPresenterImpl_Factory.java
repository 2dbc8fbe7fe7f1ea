/*
 * Supplies GuideVideoPresenterImpl instances for Dagger. The presenter has no dependencies, so one
 * shared stateless factory serves every caller.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import dagger.internal.Factory;

public final class GuideVideoPresenterImpl_Factory implements Factory<GuideVideoPresenterImpl> {
  /**
   * Only this factory object is shared, and get builds a new presenter on each call.
   */
  private static final GuideVideoPresenterImpl_Factory INSTANCE = new GuideVideoPresenterImpl_Factory();

  @Override
  public GuideVideoPresenterImpl get() {
    return provideInstance();
  }

  public static GuideVideoPresenterImpl provideInstance() {
    return new GuideVideoPresenterImpl();
  }

  public static GuideVideoPresenterImpl_Factory create() {
    return INSTANCE;
  }

  public static GuideVideoPresenterImpl newGuideVideoPresenterImpl() {
    return new GuideVideoPresenterImpl();
  }
}
