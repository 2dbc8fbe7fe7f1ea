/*
 * Gives LHomeMeFragment its NewHomeMePresenter through Dagger's MembersInjector. create stores a
 * Provider of NewHomeMePresenter. Each injectMembers call takes one presenter from it and passes
 * it to the static injectMPresenter, which sets the fragment field and can also be called
 * directly.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import com.ixvirio.app.presentation.home.presenter.NewHomeMePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LHomeMeFragment_MembersInjector implements MembersInjector<LHomeMeFragment> {
  private final Provider<NewHomeMePresenter> mPresenterProvider;

  public LHomeMeFragment_MembersInjector(Provider<NewHomeMePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LHomeMeFragment> create(
      Provider<NewHomeMePresenter> mPresenterProvider) {
    return new LHomeMeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LHomeMeFragment instance) {
    // The provider is queried on each injection, and its scope decides whether the instance is
    // shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      LHomeMeFragment instance, NewHomeMePresenter mPresenter) {
    // A plain field write from this class, so mPresenter has to be accessible within the package.
    instance.mPresenter = mPresenter;
  }
}
