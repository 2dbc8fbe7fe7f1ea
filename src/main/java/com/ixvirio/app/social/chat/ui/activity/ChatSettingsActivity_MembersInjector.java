/*
 * Dagger members injector for ChatSettingsActivity: each injectMembers call takes a
 * WCFriendDataRepository from the provider and writes it into the activity's package-visible
 * field.
 */
package com.ixvirio.app.social.chat.ui.activity;

import com.ixvirio.app.social.chat.api.WCFriendDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSettingsActivity_MembersInjector implements MembersInjector<ChatSettingsActivity> {
  private final Provider<WCFriendDataRepository> mWCFriendDataRepositoryProvider;

  public ChatSettingsActivity_MembersInjector(
      Provider<WCFriendDataRepository> mWCFriendDataRepositoryProvider) {
    this.mWCFriendDataRepositoryProvider = mWCFriendDataRepositoryProvider;
  }

  public static MembersInjector<ChatSettingsActivity> create(
      Provider<WCFriendDataRepository> mWCFriendDataRepositoryProvider) {
    return new ChatSettingsActivity_MembersInjector(mWCFriendDataRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatSettingsActivity instance) {
    // A fresh get() per call, so the scoping of the provider decides whether activities share one
    // repository.
    injectMWCFriendDataRepository(instance, mWCFriendDataRepositoryProvider.get());
  }

  public static void injectMWCFriendDataRepository(
      ChatSettingsActivity instance, WCFriendDataRepository mWCFriendDataRepository) {
    instance.mWCFriendDataRepository = mWCFriendDataRepository;
  }
}
