/*
 * Sets HomeActivity's presenter and user config repository fields from two Dagger providers.
 * create and the constructor only keep the providers. injectMembers asks each provider for a value
 * and assigns the presenter first, then the repository, through the static setters below.
 */
package com.ixvirio.app.presentation.home.view.activity;

import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.presentation.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> mHomePresenterProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> mHomePresenterProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.mHomePresenterProvider = mHomePresenterProvider;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new HomeActivity_MembersInjector(mHomePresenterProvider, mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // One get() per provider per call; whether the result is a shared or new instance depends on
    // how each provider is bound.
    injectMHomePresenter(instance, mHomePresenterProvider.get());
    injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so it needs at least package access on HomeActivity; it can be
   * used to set a value in place of the provider.
   */
  public static void injectMHomePresenter(HomeActivity instance, HomePresenter mHomePresenter) {
    instance.mHomePresenter = mHomePresenter;
  }

  public static void injectMUserConfigRepository(HomeActivity instance,
      UserConfigRepository mUserConfigRepository) {
    instance.mUserConfigRepository = mUserConfigRepository;
  }
}
