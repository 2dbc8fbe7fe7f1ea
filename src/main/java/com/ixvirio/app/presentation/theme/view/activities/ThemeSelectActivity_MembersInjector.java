/*
 * Dagger member injector that fills ThemeSelectActivity's presenter field from a provider,
 * fetching a fresh value from it on each injectMembers call.
 */
package com.ixvirio.app.presentation.theme.view.activities;

import com.ixvirio.app.presentation.theme.presenter.ThemeSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeSelectActivity_MembersInjector implements MembersInjector<ThemeSelectActivity> {
  private final Provider<ThemeSelectPresenter> mPresenterProvider;

  public ThemeSelectActivity_MembersInjector(Provider<ThemeSelectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThemeSelectActivity> create(
      Provider<ThemeSelectPresenter> mPresenterProvider) {
    return new ThemeSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ThemeSelectActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which works because mPresenter is protected and this class shares
   * its package.
   */
  public static void injectMPresenter(
      ThemeSelectActivity instance, ThemeSelectPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
