/*
 * Fills the user config repository field of a HomeMomentFragment through Dagger's MembersInjector
 * contract. The injector holds a provider, and each injectMembers call pulls one value from it and
 * passes it to the static setter, which writes the field directly and can also be called on its
 * own.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMomentFragment_MembersInjector implements MembersInjector<HomeMomentFragment> {
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public HomeMomentFragment_MembersInjector(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<HomeMomentFragment> create(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new HomeMomentFragment_MembersInjector(mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeMomentFragment instance) {
    // The provider is asked for a value when a fragment is injected, not when the injector is
    // built, so nothing is resolved until a fragment is injected.
    injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
  }

  public static void injectMUserConfigRepository(HomeMomentFragment instance,
      UserConfigRepository mUserConfigRepository) {
    instance.mUserConfigRepository = mUserConfigRepository;
  }
}
