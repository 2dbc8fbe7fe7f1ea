/*
 * Sets LHomeMainFragment's mPresenter through Dagger's MembersInjector. The wrapped Provider of
 * NewHomeMainPresenter is asked for one presenter on each injectMembers call, and the static
 * injectMPresenter assigns it to the fragment. The static method can also be used on its own with
 * an existing presenter.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LHomeMainFragment_MembersInjector implements MembersInjector<LHomeMainFragment> {
  private final Provider<NewHomeMainPresenter> mPresenterProvider;

  public LHomeMainFragment_MembersInjector(Provider<NewHomeMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LHomeMainFragment> create(
      Provider<NewHomeMainPresenter> mPresenterProvider) {
    return new LHomeMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LHomeMainFragment instance) {
    // Each injection asks the provider again, so presenter sharing follows the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      LHomeMainFragment instance, NewHomeMainPresenter mPresenter) {
    // The assignment reaches the field directly, so mPresenter must be visible within this
    // package.
    instance.mPresenter = mPresenter;
  }
}
