/*
 * Sets ThemeDataFactory's mThemeApi field by direct assignment, so that field must stay visible to
 * this package. injectMembers takes a ThemeApi from the provider on each call, while the static
 * injectMThemeApi takes a ready value and is also called by ThemeDataFactory_Factory.
 */
package com.ixvirio.app.data.repository.datasource.theme;

import com.ixvirio.app.data.net.theme.ThemeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeDataFactory_MembersInjector implements MembersInjector<ThemeDataFactory> {
  private final Provider<ThemeApi> mThemeApiProvider;

  public ThemeDataFactory_MembersInjector(Provider<ThemeApi> mThemeApiProvider) {
    this.mThemeApiProvider = mThemeApiProvider;
  }

  public static MembersInjector<ThemeDataFactory> create(Provider<ThemeApi> mThemeApiProvider) {
    return new ThemeDataFactory_MembersInjector(mThemeApiProvider);
  }

  @Override
  public void injectMembers(ThemeDataFactory instance) {
    injectMThemeApi(instance, mThemeApiProvider.get());
  }

  /**
   * Overwrites whatever value the field held before.
   */
  public static void injectMThemeApi(ThemeDataFactory instance, ThemeApi mThemeApi) {
    instance.mThemeApi = mThemeApi;
  }
}
