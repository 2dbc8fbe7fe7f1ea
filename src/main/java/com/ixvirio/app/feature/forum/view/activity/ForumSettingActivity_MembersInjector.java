/*
 * Fills the four injected fields of ForumSettingActivity from Dagger providers. The constructor
 * and create only keep the providers. injectMembers asks each provider for a value and assigns it
 * straight into the activity's fields, in this order: settings repository, user repository, user
 * config repository, helper. Each public static inject method sets a single field, so any of them
 * can also be called on its own.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.feature.forum.utils.ForumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumSettingActivity_MembersInjector implements MembersInjector<ForumSettingActivity> {
  /**
   * One provider per injected field; each name matches the activity field it fills.
   */
  private final Provider<ForumSettingRepository> mForumSettingRepositoryProvider;

  private final Provider<ForumUserRepository> mForumUserRepositoryProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  private final Provider<ForumHelper> mForumHelperProvider;

  public ForumSettingActivity_MembersInjector(
      Provider<ForumSettingRepository> mForumSettingRepositoryProvider,
      Provider<ForumUserRepository> mForumUserRepositoryProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<ForumHelper> mForumHelperProvider) {
    this.mForumSettingRepositoryProvider = mForumSettingRepositoryProvider;
    this.mForumUserRepositoryProvider = mForumUserRepositoryProvider;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    this.mForumHelperProvider = mForumHelperProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same four providers in the same
   * order.
   */
  public static MembersInjector<ForumSettingActivity> create(
      Provider<ForumSettingRepository> mForumSettingRepositoryProvider,
      Provider<ForumUserRepository> mForumUserRepositoryProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<ForumHelper> mForumHelperProvider) {
    return new ForumSettingActivity_MembersInjector(mForumSettingRepositoryProvider,
        mForumUserRepositoryProvider,
        mUserConfigRepositoryProvider,
        mForumHelperProvider);
  }

  @Override
  public void injectMembers(ForumSettingActivity instance) {
    // get is called once per injection, so whether the activity receives a shared or a new
    // instance depends on each provider's scope.
    injectMForumSettingRepository(instance, mForumSettingRepositoryProvider.get());
    injectMForumUserRepository(instance, mForumUserRepositoryProvider.get());
    injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
    injectMForumHelper(instance, mForumHelperProvider.get());
  }

  public static void injectMForumSettingRepository(ForumSettingActivity instance,
      ForumSettingRepository mForumSettingRepository) {
    // Direct field write, which is why the target field in the activity cannot be private.
    instance.mForumSettingRepository = mForumSettingRepository;
  }

  public static void injectMForumUserRepository(ForumSettingActivity instance,
      ForumUserRepository mForumUserRepository) {
    instance.mForumUserRepository = mForumUserRepository;
  }

  public static void injectMUserConfigRepository(ForumSettingActivity instance,
      UserConfigRepository mUserConfigRepository) {
    instance.mUserConfigRepository = mUserConfigRepository;
  }

  public static void injectMForumHelper(ForumSettingActivity instance, ForumHelper mForumHelper) {
    instance.mForumHelper = mForumHelper;
  }
}
