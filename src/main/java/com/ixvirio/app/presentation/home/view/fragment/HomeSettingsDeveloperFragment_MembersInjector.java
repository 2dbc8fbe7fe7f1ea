/*
 * Sets the presenter field of a HomeSettingsDeveloperFragment through Dagger's MembersInjector
 * contract. The injector keeps a presenter provider, and each injectMembers call takes one value
 * from it and hands it to the static setter, which assigns the field directly.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import com.ixvirio.app.presentation.home.presenter.HomeSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeSettingsDeveloperFragment_MembersInjector implements MembersInjector<HomeSettingsDeveloperFragment> {
  private final Provider<HomeSettingsPresenter> mPresenterProvider;

  public HomeSettingsDeveloperFragment_MembersInjector(
      Provider<HomeSettingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeSettingsDeveloperFragment> create(
      Provider<HomeSettingsPresenter> mPresenterProvider) {
    return new HomeSettingsDeveloperFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeSettingsDeveloperFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HomeSettingsDeveloperFragment instance,
      HomeSettingsPresenter mPresenter) {
    // The field is written directly, so it must be visible within this package. There is no null
    // check, so a null presenter is stored as given.
    instance.mPresenter = mPresenter;
  }
}
