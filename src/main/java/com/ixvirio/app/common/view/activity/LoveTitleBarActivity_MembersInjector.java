/*
 * Dagger members injector that sets the user config repository field on a LoveTitleBarActivity.
 * Each injectMembers call fetches a repository from the stored provider and writes it through the
 * static injectMUserConfigRepository. Other generated code can call that helper with an already
 * resolved value, without creating an injector.
 */
package com.ixvirio.app.common.view.activity;

import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoveTitleBarActivity_MembersInjector
    implements MembersInjector<LoveTitleBarActivity> {
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public LoveTitleBarActivity_MembersInjector(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<LoveTitleBarActivity> create(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new LoveTitleBarActivity_MembersInjector(mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(LoveTitleBarActivity instance) {
    // The provider is queried once per activity instance being injected.
    injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
  }

  public static void injectMUserConfigRepository(
      LoveTitleBarActivity instance, UserConfigRepository mUserConfigRepository) {
    // Direct field write, so the field must stay visible to this package.
    instance.mUserConfigRepository = mUserConfigRepository;
  }
}
