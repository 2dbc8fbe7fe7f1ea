/*
 * Injects a ForumActivity by setting only the user-config repository it inherits from
 * LoveTitleBarActivity; no field declared on ForumActivity itself is set. create wraps a provider,
 * and each injectMembers call pulls a value from it and hands the assignment to the parent's
 * static injector.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.common.view.activity.LoveTitleBarActivity_MembersInjector;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumActivity_MembersInjector implements MembersInjector<ForumActivity> {
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public ForumActivity_MembersInjector(Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<ForumActivity> create(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new ForumActivity_MembersInjector(mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumActivity instance) {
    // The provider is read on every injection, so each activity instance gets whatever the
    // provider yields at that moment.
    LoveTitleBarActivity_MembersInjector.injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
  }
}
