/*
 * Fills the injected presenter field of HomeReplyListActivity from a Dagger Provider;
 * injectMembers asks the provider for a presenter on each call and writes it straight into the
 * field.
 */
package com.ixvirio.app.presentation.home.view.activity;

import com.ixvirio.app.presentation.home.presenter.HomeReplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeReplyListActivity_MembersInjector implements MembersInjector<HomeReplyListActivity> {
  private final Provider<HomeReplyPresenter> mPresenterProvider;

  public HomeReplyListActivity_MembersInjector(Provider<HomeReplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeReplyListActivity> create(
      Provider<HomeReplyPresenter> mPresenterProvider) {
    return new HomeReplyListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeReplyListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance; direct assignment works because
   * mPresenter is protected and this class shares its package.
   */
  public static void injectMPresenter(HomeReplyListActivity instance,
      HomeReplyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
