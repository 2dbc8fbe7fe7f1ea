/*
 * Dagger members injector that fills LightTitleBarActivity's injected user config repository.
 * injectMembers pulls one repository from the provider on each call and passes it to the static
 * helper. The helper assigns the field directly, which works because the field is protected and
 * the injector sits in the same package.
 */
package com.ixvirio.app.common.view.activity;

import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LightTitleBarActivity_MembersInjector
    implements MembersInjector<LightTitleBarActivity> {
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public LightTitleBarActivity_MembersInjector(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<LightTitleBarActivity> create(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new LightTitleBarActivity_MembersInjector(mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(LightTitleBarActivity instance) {
    // A new provider lookup happens for every injected activity.
    injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
  }

  public static void injectMUserConfigRepository(
      LightTitleBarActivity instance, UserConfigRepository mUserConfigRepository) {
    // Plain assignment overwrites any value already in the field.
    instance.mUserConfigRepository = mUserConfigRepository;
  }
}
