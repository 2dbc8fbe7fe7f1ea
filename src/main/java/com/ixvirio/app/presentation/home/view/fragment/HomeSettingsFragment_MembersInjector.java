package com.ixvirio.app.presentation.home.view.fragment;

import com.ixvirio.app.presentation.home.presenter.HomeSettingsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeSettingsFragment_MembersInjector implements MembersInjector<HomeSettingsFragment> {
  private final Provider<HomeSettingsPresenter> mPresenterProvider;

  public HomeSettingsFragment_MembersInjector(Provider<HomeSettingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeSettingsFragment> create(Provider<HomeSettingsPresenter> mPresenterProvider) {
    return new HomeSettingsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeSettingsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HomeSettingsFragment instance, HomeSettingsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
