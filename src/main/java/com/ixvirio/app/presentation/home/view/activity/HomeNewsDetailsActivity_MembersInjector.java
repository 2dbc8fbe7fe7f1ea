/*
 * Gives a HomeNewsDetailsActivity its presenter. The stored provider is asked once per
 * injectMembers call, and the value is assigned through injectMPresenter.
 */
package com.ixvirio.app.presentation.home.view.activity;

import com.ixvirio.app.presentation.home.presenter.HomeNewsDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeNewsDetailsActivity_MembersInjector implements MembersInjector<HomeNewsDetailsActivity> {
  private final Provider<HomeNewsDetailsPresenter> mPresenterProvider;

  public HomeNewsDetailsActivity_MembersInjector(
      Provider<HomeNewsDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeNewsDetailsActivity> create(
      Provider<HomeNewsDetailsPresenter> mPresenterProvider) {
    return new HomeNewsDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeNewsDetailsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly; it can also be called alone to set a presenter without a provider.
   */
  public static void injectMPresenter(HomeNewsDetailsActivity instance,
      HomeNewsDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
