/*
 * Fills the two injected fields of a HomeActivityOld, the home presenter and the user config
 * repository, from Dagger providers. The constructor or create stores the providers. Each
 * injectMembers call then takes one value from each provider and passes it to the matching static
 * setter, presenter first and repository second.
 */
package com.ixvirio.app.presentation.home.view.activity;

import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.presentation.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityOld_MembersInjector implements MembersInjector<HomeActivityOld> {
  private final Provider<HomePresenter> mHomePresenterProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public HomeActivityOld_MembersInjector(Provider<HomePresenter> mHomePresenterProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.mHomePresenterProvider = mHomePresenterProvider;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<HomeActivityOld> create(
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new HomeActivityOld_MembersInjector(mHomePresenterProvider, mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeActivityOld instance) {
    // get() is called on every injection, so whether two activities share one presenter depends on
    // the provider's scope, not on this class.
    injectMHomePresenter(instance, mHomePresenterProvider.get());
    injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. Callers can also
   * use it to set a value without a provider.
   */
  public static void injectMHomePresenter(HomeActivityOld instance,
      HomePresenter mHomePresenter) {
    instance.mHomePresenter = mHomePresenter;
  }

  public static void injectMUserConfigRepository(HomeActivityOld instance,
      UserConfigRepository mUserConfigRepository) {
    instance.mUserConfigRepository = mUserConfigRepository;
  }
}
