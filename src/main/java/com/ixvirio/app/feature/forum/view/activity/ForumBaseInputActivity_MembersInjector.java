/*
 * Injects ForumBaseInputActivity by setting only the user-config repository field inherited from
 * LoveTitleBarActivity. The provider given to create or to the constructor is asked for a value on
 * every injectMembers call, and the value goes to the parent's static injector.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.common.view.activity.LoveTitleBarActivity_MembersInjector;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumBaseInputActivity_MembersInjector implements MembersInjector<ForumBaseInputActivity> {
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public ForumBaseInputActivity_MembersInjector(Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<ForumBaseInputActivity> create(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new ForumBaseInputActivity_MembersInjector(mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumBaseInputActivity instance) {
    // A fresh provider call per injected instance; a scoped provider may still return the same
    // object each time.
    LoveTitleBarActivity_MembersInjector.injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
  }
}
