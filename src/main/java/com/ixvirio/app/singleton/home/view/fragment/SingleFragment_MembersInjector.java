/*
 * Assigns SingleFragment's presenter field. injectMembers asks the provider for a value on each
 * call and hands it to injectMPresenter, which writes the field directly; the field therefore
 * cannot be private.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import com.ixvirio.app.singleton.home.presenter.SpouseSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleFragment_MembersInjector implements MembersInjector<SingleFragment> {
  private final Provider<SpouseSearchPresenter> mPresenterProvider;

  public SingleFragment_MembersInjector(Provider<SpouseSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SingleFragment> create(
      Provider<SpouseSearchPresenter> mPresenterProvider) {
    return new SingleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SingleFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SingleFragment instance, SpouseSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
