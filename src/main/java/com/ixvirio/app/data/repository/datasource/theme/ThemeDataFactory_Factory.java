/*
 * Dagger Factory for ThemeDataFactory, which is built with a no-argument constructor and receives
 * its ThemeApi by field injection. provideInstance does both steps, creating the object and then
 * setting the field through ThemeDataFactory_MembersInjector, so an instance is complete only
 * after the second step.
 */
package com.ixvirio.app.data.repository.datasource.theme;

import com.ixvirio.app.data.net.theme.ThemeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeDataFactory_Factory implements Factory<ThemeDataFactory> {
  private final Provider<ThemeApi> mThemeApiProvider;

  public ThemeDataFactory_Factory(Provider<ThemeApi> mThemeApiProvider) {
    this.mThemeApiProvider = mThemeApiProvider;
  }

  @Override
  public ThemeDataFactory get() {
    return provideInstance(mThemeApiProvider);
  }

  public static ThemeDataFactory provideInstance(Provider<ThemeApi> mThemeApiProvider) {
    ThemeDataFactory instance = new ThemeDataFactory();
    ThemeDataFactory_MembersInjector.injectMThemeApi(instance, mThemeApiProvider.get());
    return instance;
  }

  public static ThemeDataFactory_Factory create(Provider<ThemeApi> mThemeApiProvider) {
    return new ThemeDataFactory_Factory(mThemeApiProvider);
  }

  /**
   * Returns an object whose ThemeApi field is still unset; injectMThemeApi has to run before it is
   * used.
   */
  public static ThemeDataFactory newThemeDataFactory() {
    return new ThemeDataFactory();
  }
}
