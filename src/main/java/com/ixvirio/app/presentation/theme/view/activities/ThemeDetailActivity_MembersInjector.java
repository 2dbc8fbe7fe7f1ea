package com.ixvirio.app.presentation.theme.view.activities;

import com.ixvirio.app.presentation.theme.presenter.ThemeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field from a Provider, which supplies the instance that injection
 * assigns.
 */
public final class ThemeDetailActivity_MembersInjector implements MembersInjector<ThemeDetailActivity> {
  private final Provider<ThemeDetailPresenter> mPresenterProvider;

  public ThemeDetailActivity_MembersInjector(Provider<ThemeDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThemeDetailActivity> create(
      Provider<ThemeDetailPresenter> mPresenterProvider) {
    return new ThemeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ThemeDetailActivity instance) {
    // Each injectMembers call asks the provider again, so whether the same presenter is reused
    // depends on the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ThemeDetailActivity instance, ThemeDetailPresenter mPresenter) {
    // Direct field assignment is possible because mPresenter is protected and this class shares
    // the activity's package.
    instance.mPresenter = mPresenter;
  }
}
