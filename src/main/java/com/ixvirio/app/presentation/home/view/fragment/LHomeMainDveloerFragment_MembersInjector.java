/*
 * Fills the mPresenter field of LHomeMainDveloerFragment through Dagger's MembersInjector. create
 * wraps a Provider of NewHomeMainPresenter. injectMembers takes one presenter from the provider
 * per call and passes it to the static injectMPresenter, which writes the field directly and can
 * also be called with an existing presenter.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LHomeMainDveloerFragment_MembersInjector implements
        MembersInjector<LHomeMainDveloerFragment> {
  private final Provider<NewHomeMainPresenter> mPresenterProvider;

  public LHomeMainDveloerFragment_MembersInjector(
      Provider<NewHomeMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LHomeMainDveloerFragment> create(
      Provider<NewHomeMainPresenter> mPresenterProvider) {
    return new LHomeMainDveloerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LHomeMainDveloerFragment instance) {
    // A new provider call is made each time, so whether fragments share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      LHomeMainDveloerFragment instance, NewHomeMainPresenter mPresenter) {
    // A direct field write from another class, so mPresenter cannot be private and this class must
    // stay in the fragment's package.
    instance.mPresenter = mPresenter;
  }
}
