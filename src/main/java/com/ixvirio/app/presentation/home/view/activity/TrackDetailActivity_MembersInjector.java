/*
 * Fills the two injectable fields of a TrackDetailActivity, the presenter and the app settings
 * repository, from the providers given at construction. injectMembers asks each provider for one
 * instance, presenter first, and assigns it through the matching static helper, which writes the
 * activity field directly.
 */
package com.ixvirio.app.presentation.home.view.activity;

import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.presentation.home.presenter.TrackDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackDetailActivity_MembersInjector implements MembersInjector<TrackDetailActivity> {
  private final Provider<TrackDetailPresenter> mPresenterProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public TrackDetailActivity_MembersInjector(
      Provider<TrackDetailPresenter> mPresenterProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<TrackDetailActivity> create(
      Provider<TrackDetailPresenter> mPresenterProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new TrackDetailActivity_MembersInjector(mPresenterProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(TrackDetailActivity instance) {
    // Each call asks the providers again, so whether two activities share an instance is up to the
    // providers passed in, not this class.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }

  /**
   * The static setters let a caller that already holds an instance assign the field without going
   * through a provider.
   */
  public static void injectMPresenter(TrackDetailActivity instance,
      TrackDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAppSettingsRepository(TrackDetailActivity instance,
      AppSettingsRepository mAppSettingsRepository) {
    instance.mAppSettingsRepository = mAppSettingsRepository;
  }
}
