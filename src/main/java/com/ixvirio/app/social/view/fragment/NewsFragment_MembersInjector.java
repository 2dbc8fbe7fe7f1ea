/*
 * Fills the three repository fields of a NewsFragment from Dagger Providers. The constructor or
 * create stores the providers. injectMembers calls get() on each, in the order message, friend,
 * friend-data, and passes each result to a static inject method that assigns the field directly.
 * Each static method can also be called alone to set one field.
 */
package com.ixvirio.app.social.view.fragment;

import com.ixvirio.app.social.chat.api.WCFriendDataRepository;
import com.ixvirio.app.social.chat.api.WCFriendRepository;
import com.ixvirio.app.social.chat.api.WCMessageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<WCMessageRepository> mMessageRepositoryProvider;

  private final Provider<WCFriendRepository> mFriendRepositoryProvider;

  private final Provider<WCFriendDataRepository> mWCFriendDataRepositoryProvider;

  public NewsFragment_MembersInjector(
      Provider<WCMessageRepository> mMessageRepositoryProvider,
      Provider<WCFriendRepository> mFriendRepositoryProvider,
      Provider<WCFriendDataRepository> mWCFriendDataRepositoryProvider) {
    this.mMessageRepositoryProvider = mMessageRepositoryProvider;
    this.mFriendRepositoryProvider = mFriendRepositoryProvider;
    this.mWCFriendDataRepositoryProvider = mWCFriendDataRepositoryProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<WCMessageRepository> mMessageRepositoryProvider,
      Provider<WCFriendRepository> mFriendRepositoryProvider,
      Provider<WCFriendDataRepository> mWCFriendDataRepositoryProvider) {
    return new NewsFragment_MembersInjector(
        mMessageRepositoryProvider, mFriendRepositoryProvider, mWCFriendDataRepositoryProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // get() runs on every injectMembers call, so whether fragments share a repository instance
    // depends on each provider's scope.
    injectMMessageRepository(instance, mMessageRepositoryProvider.get());
    injectMFriendRepository(instance, mFriendRepositoryProvider.get());
    injectMWCFriendDataRepository(instance, mWCFriendDataRepositoryProvider.get());
  }

  public static void injectMMessageRepository(
      NewsFragment instance, WCMessageRepository mMessageRepository) {
    // Because fields are assigned directly, these NewsFragment fields must be non-private and
    // visible from this package.
    instance.mMessageRepository = mMessageRepository;
  }

  public static void injectMFriendRepository(
      NewsFragment instance, WCFriendRepository mFriendRepository) {
    instance.mFriendRepository = mFriendRepository;
  }

  public static void injectMWCFriendDataRepository(
      NewsFragment instance, WCFriendDataRepository mWCFriendDataRepository) {
    instance.mWCFriendDataRepository = mWCFriendDataRepository;
  }
}
