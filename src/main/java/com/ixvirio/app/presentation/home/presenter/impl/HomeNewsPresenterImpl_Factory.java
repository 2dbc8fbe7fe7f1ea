package com.ixvirio.app.presentation.home.presenter.impl;

import dagger.internal.Factory;

public final class HomeNewsPresenterImpl_Factory implements Factory<HomeNewsPresenterImpl> {
  public HomeNewsPresenterImpl_Factory() {
  }

  @Override
  public HomeNewsPresenterImpl get() {
    HomeNewsPresenterImpl instance = new HomeNewsPresenterImpl();
    return instance;
  }

  public static HomeNewsPresenterImpl_Factory create() {
    return new HomeNewsPresenterImpl_Factory();
  }
}
