/*
 * Dagger members injector for HomeCouplesSayFragment: it keeps the presenter provider it was built
 * with and, on each injectMembers call, takes a presenter from it and writes it straight into the
 * fragment's mPresenter field.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import com.ixvirio.app.presentation.home.presenter.ForumHomeNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCouplesSayFragment_MembersInjector implements MembersInjector<HomeCouplesSayFragment> {
  private final Provider<ForumHomeNewPresenter> mPresenterProvider;

  public HomeCouplesSayFragment_MembersInjector(Provider<ForumHomeNewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeCouplesSayFragment> create(
      Provider<ForumHomeNewPresenter> mPresenterProvider) {
    return new HomeCouplesSayFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeCouplesSayFragment instance) {
    // Calls the provider on every injection, so whether the instance is new or shared depends on
    // the binding behind it.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HomeCouplesSayFragment instance,
      ForumHomeNewPresenter mPresenter) {
    // Writes the field directly, which works because mPresenter is protected and this class sits
    // in the same package.
    instance.mPresenter = mPresenter;
  }
}
