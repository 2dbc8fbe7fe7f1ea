/*
 * Dagger members injector for the background-change screen, shaped like the list screen's injector
 * but with two fields: a settings repository and a background presenter. injectMembers fetches one
 * value from each provider and writes it straight into the activity's fields.
 */
package com.ixvirio.app.feature.anniversary.view.activity;

import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryBackgroundPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnniversaryChangeBackgroundActivity_MembersInjector implements MembersInjector<AnniversaryChangeBackgroundActivity> {
  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  private final Provider<AnniversaryBackgroundPresenter> mPresenterProvider;

  public AnniversaryChangeBackgroundActivity_MembersInjector(
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<AnniversaryBackgroundPresenter> mPresenterProvider) {
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnniversaryChangeBackgroundActivity> create(
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<AnniversaryBackgroundPresenter> mPresenterProvider) {
    return new AnniversaryChangeBackgroundActivity_MembersInjector(mAppSettingsRepositoryProvider, mPresenterProvider);
  }

  /**
   * Asks each provider on every call, setting the repository first and the presenter second.
   */
  @Override
  public void injectMembers(AnniversaryChangeBackgroundActivity instance) {
    injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Each static setter writes a single field with no null check, so a null argument is stored as
   * null.
   */
  public static void injectMAppSettingsRepository(AnniversaryChangeBackgroundActivity instance,
      AppSettingsRepository mAppSettingsRepository) {
    instance.mAppSettingsRepository = mAppSettingsRepository;
  }

  public static void injectMPresenter(AnniversaryChangeBackgroundActivity instance,
      AnniversaryBackgroundPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
