/*
 * Dagger members injector for the anniversary list screen: it holds one provider per injected
 * field and, in injectMembers, takes a value from each and assigns it straight to the activity's
 * field. The static inject methods perform the same assignments one field at a time without an
 * injector instance.
 */
package com.ixvirio.app.feature.anniversary.view.activity;

import com.google.gson.Gson;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnniversaryActivity_MembersInjector implements MembersInjector<AnniversaryActivity> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks them again; whether that
   * yields a new object depends on the binding's scope.
   */
  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  private final Provider<AnniversaryListPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public AnniversaryActivity_MembersInjector(
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<AnniversaryListPresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<AnniversaryActivity> create(
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<AnniversaryListPresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    return new AnniversaryActivity_MembersInjector(mAppSettingsRepositoryProvider, mPresenterProvider, mGsonProvider);
  }

  /**
   * Assigns repository, presenter, then Gson; the activity's init() calls the presenter, so this
   * must run before it.
   */
  @Override
  public void injectMembers(AnniversaryActivity instance) {
    injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMAppSettingsRepository(AnniversaryActivity instance,
      AppSettingsRepository mAppSettingsRepository) {
    instance.mAppSettingsRepository = mAppSettingsRepository;
  }

  public static void injectMPresenter(AnniversaryActivity instance,
      AnniversaryListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMGson(AnniversaryActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
