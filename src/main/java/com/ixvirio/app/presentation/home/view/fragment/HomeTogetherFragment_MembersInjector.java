/*
 * Fills the presenter field of a HomeTogetherFragment: injectMembers asks the stored Provider for
 * a presenter and passes it to the static setter, which writes the field directly.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import com.ixvirio.app.presentation.home.presenter.HomeTogetherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeTogetherFragment_MembersInjector
    implements MembersInjector<HomeTogetherFragment> {
  private final Provider<HomeTogetherPresenter> mPresenterProvider;

  public HomeTogetherFragment_MembersInjector(Provider<HomeTogetherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeTogetherFragment> create(
      Provider<HomeTogetherPresenter> mPresenterProvider) {
    return new HomeTogetherFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeTogetherFragment instance) {
    // Calls get() on every injection, so each fragment receives whatever the provider yields at
    // that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HomeTogetherFragment instance,
      HomeTogetherPresenter mPresenter) {
    // Writes the field directly, which requires it to be accessible from this package.
    instance.mPresenter = mPresenter;
  }
}
