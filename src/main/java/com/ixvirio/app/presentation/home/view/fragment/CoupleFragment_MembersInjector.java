/*
 * Puts a LoveTrackPresenter into a CoupleFragment. injectMembers takes one presenter from the
 * provider on each call and writes it into the fragment's mPresenter field. The static create and
 * injectMPresenter let callers build the injector or assign a presenter without a provider.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import com.ixvirio.app.presentation.home.presenter.LoveTrackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoupleFragment_MembersInjector implements MembersInjector<CoupleFragment> {
  private final Provider<LoveTrackPresenter> mPresenterProvider;

  public CoupleFragment_MembersInjector(Provider<LoveTrackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoupleFragment> create(
      Provider<LoveTrackPresenter> mPresenterProvider) {
    return new CoupleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoupleFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CoupleFragment instance, LoveTrackPresenter mPresenter) {
    // The field is written directly, so mPresenter on CoupleFragment cannot be private.
    instance.mPresenter = mPresenter;
  }
}
