/*
 * Dagger members injector that sets LauncherActivity's injected AdRepository field from a
 * provider, resolving a fresh value from the provider on each injectMembers call.
 */
package com.ixvirio.app.presentation.launcher;

import com.ixvirio.app.domain.repository.AdRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<AdRepository> mAdRepositoryProvider;

  public LauncherActivity_MembersInjector(Provider<AdRepository> mAdRepositoryProvider) {
    this.mAdRepositoryProvider = mAdRepositoryProvider;
  }

  public static MembersInjector<LauncherActivity> create(
      Provider<AdRepository> mAdRepositoryProvider) {
    return new LauncherActivity_MembersInjector(mAdRepositoryProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    injectMAdRepository(instance, mAdRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which requires mAdRepository to be non-private and visible from
   * this package.
   */
  public static void injectMAdRepository(LauncherActivity instance, AdRepository mAdRepository) {
    instance.mAdRepository = mAdRepository;
  }
}
