/*
 * Fills the user-config repository field that ForumBaseActivity inherits from
 * LoveTitleBarActivity, and injects nothing else. Each injectMembers call asks the stored provider
 * for a value and passes it to the parent's static injector method.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.common.view.activity.LoveTitleBarActivity_MembersInjector;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumBaseActivity_MembersInjector implements MembersInjector<ForumBaseActivity> {
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public ForumBaseActivity_MembersInjector(Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<ForumBaseActivity> create(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new ForumBaseActivity_MembersInjector(mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumBaseActivity instance) {
    // The parent's injector does the actual field assignment, so this class needs no access to the
    // field.
    LoveTitleBarActivity_MembersInjector.injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
  }
}
