/*
 * Dagger Factory for ThemeDataRepository that has a single provider for ThemeDataFactory. get()
 * resolves that provider through provideInstance and builds a new repository each time. create()
 * wraps a provider, and newThemeDataRepository takes a factory that is already resolved.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.theme.ThemeDataFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeDataRepository_Factory implements Factory<ThemeDataRepository> {
  private final Provider<ThemeDataFactory> themeDataFactoryProvider;

  public ThemeDataRepository_Factory(Provider<ThemeDataFactory> themeDataFactoryProvider) {
    this.themeDataFactoryProvider = themeDataFactoryProvider;
  }

  @Override
  public ThemeDataRepository get() {
    // The provider is read on each get(), not when the factory is created, so a late-bound
    // ThemeDataFactory is picked up.
    return provideInstance(themeDataFactoryProvider);
  }

  public static ThemeDataRepository provideInstance(Provider<ThemeDataFactory> themeDataFactoryProvider) {
    return new ThemeDataRepository(themeDataFactoryProvider.get());
  }

  public static ThemeDataRepository_Factory create(Provider<ThemeDataFactory> themeDataFactoryProvider) {
    return new ThemeDataRepository_Factory(themeDataFactoryProvider);
  }

  public static ThemeDataRepository newThemeDataRepository(ThemeDataFactory themeDataFactory) {
    return new ThemeDataRepository(themeDataFactory);
  }
}
