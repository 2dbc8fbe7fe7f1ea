/*
 * Fills AddAnniversaryActivity's two injected fields from their providers. injectMembers fetches a
 * value from each provider on every call and writes them straight into the activity's
 * package-visible fields, presenter first, then Gson.
 */
package com.ixvirio.app.feature.anniversary.view.activity;

import com.google.gson.Gson;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAnniversaryActivity_MembersInjector implements MembersInjector<AddAnniversaryActivity> {
  private final Provider<AnniversaryAddPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public AddAnniversaryActivity_MembersInjector(Provider<AnniversaryAddPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<AddAnniversaryActivity> create(
      Provider<AnniversaryAddPresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    return new AddAnniversaryActivity_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(AddAnniversaryActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  /**
   * These static setters fill a single field each, which needs package access to the activity's
   * fields.
   */
  public static void injectMPresenter(AddAnniversaryActivity instance,
      AnniversaryAddPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMGson(AddAnniversaryActivity instance,
      Gson mGson) {
    instance.mGson = mGson;
  }
}
