/*
 * Fills the two @Inject repository fields of SearchMsgActivity. create() or the constructor stores
 * one provider per field, and injectMembers pulls a value from each provider and assigns it
 * directly to the package-visible fields through the two static helpers.
 */
package com.ixvirio.app.social.chat.ui.activity;

import com.ixvirio.app.social.chat.api.WCFriendRepository;
import com.ixvirio.app.social.chat.api.WCMessageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchMsgActivity_MembersInjector implements MembersInjector<SearchMsgActivity> {
  private final Provider<WCMessageRepository> mMessageRepositoryProvider;

  private final Provider<WCFriendRepository> mFriendRepositoryProvider;

  public SearchMsgActivity_MembersInjector(
      Provider<WCMessageRepository> mMessageRepositoryProvider,
      Provider<WCFriendRepository> mFriendRepositoryProvider) {
    this.mMessageRepositoryProvider = mMessageRepositoryProvider;
    this.mFriendRepositoryProvider = mFriendRepositoryProvider;
  }

  public static MembersInjector<SearchMsgActivity> create(
      Provider<WCMessageRepository> mMessageRepositoryProvider,
      Provider<WCFriendRepository> mFriendRepositoryProvider) {
    return new SearchMsgActivity_MembersInjector(
        mMessageRepositoryProvider, mFriendRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchMsgActivity instance) {
    // Each call asks the providers again, so whether two activities share a repository depends on
    // how the providers are scoped.
    injectMMessageRepository(instance, mMessageRepositoryProvider.get());
    injectMFriendRepository(instance, mFriendRepositoryProvider.get());
  }

  /**
   * Static helpers let a single field be set without holding an injector instance.
   */
  public static void injectMMessageRepository(SearchMsgActivity instance,
      WCMessageRepository mMessageRepository) {
    instance.mMessageRepository = mMessageRepository;
  }

  public static void injectMFriendRepository(SearchMsgActivity instance,
      WCFriendRepository mFriendRepository) {
    instance.mFriendRepository = mFriendRepository;
  }
}
