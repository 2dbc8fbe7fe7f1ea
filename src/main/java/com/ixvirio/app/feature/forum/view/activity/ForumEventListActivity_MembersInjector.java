package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.common.view.activity.LoveTitleBarActivity_MembersInjector;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the user config repository, through the LoveTitleBarActivity injector, so the event
 * list gets the same field as the other title-bar screens.
 */
public final class ForumEventListActivity_MembersInjector implements MembersInjector<ForumEventListActivity> {
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public ForumEventListActivity_MembersInjector(Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<ForumEventListActivity> create(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new ForumEventListActivity_MembersInjector(mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumEventListActivity instance) {
    // The provider is asked again for every activity instance injected.
    LoveTitleBarActivity_MembersInjector.injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
  }
}
