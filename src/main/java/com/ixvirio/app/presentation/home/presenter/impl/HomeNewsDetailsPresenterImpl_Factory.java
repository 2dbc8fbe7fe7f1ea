package com.ixvirio.app.presentation.home.presenter.impl;

import dagger.internal.Factory;

public final class HomeNewsDetailsPresenterImpl_Factory implements Factory<HomeNewsDetailsPresenterImpl> {
  public HomeNewsDetailsPresenterImpl_Factory() {
  }

  @Override
  public HomeNewsDetailsPresenterImpl get() {
    HomeNewsDetailsPresenterImpl instance = new HomeNewsDetailsPresenterImpl();
    return instance;
  }

  public static HomeNewsDetailsPresenterImpl_Factory create() {
    return new HomeNewsDetailsPresenterImpl_Factory();
  }
}
