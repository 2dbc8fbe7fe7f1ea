/*
 * Fills the two field-injected dependencies of HomeStreetPresenterImpl, MarkManager and
 * UserConfigRepository, by writing straight into the instance. injectMembers pulls one value from
 * each provider. The static helpers let the factory set the same fields with values it already
 * holds.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.presentation.mark.MarkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeStreetPresenterImpl_MembersInjector
    implements MembersInjector<HomeStreetPresenterImpl> {
  private final Provider<MarkManager> mMarkManagerProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public HomeStreetPresenterImpl_MembersInjector(
      Provider<MarkManager> mMarkManagerProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.mMarkManagerProvider = mMarkManagerProvider;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<HomeStreetPresenterImpl> create(
      Provider<MarkManager> mMarkManagerProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new HomeStreetPresenterImpl_MembersInjector(
        mMarkManagerProvider, mUserConfigRepositoryProvider);
  }

  /**
   * Sets mMarkManager before mUserConfigRepository. Each call pulls fresh values from the
   * providers and overwrites whatever the fields held.
   */
  @Override
  public void injectMembers(HomeStreetPresenterImpl instance) {
    injectMMarkManager(instance, mMarkManagerProvider.get());
    injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
  }

  /**
   * Assigns the given value directly, null included, with no check.
   */
  public static void injectMMarkManager(
      HomeStreetPresenterImpl instance, MarkManager mMarkManager) {
    instance.mMarkManager = mMarkManager;
  }

  public static void injectMUserConfigRepository(
      HomeStreetPresenterImpl instance, UserConfigRepository mUserConfigRepository) {
    instance.mUserConfigRepository = mUserConfigRepository;
  }
}
