/*
 * Dagger MembersInjector for PartyRoomFragment. injectMembers pulls a WCFriendRepository from the
 * stored provider and sets it on the fragment's mFriendRepository field.
 */
package com.ixvirio.app.presentation.home.party.fragment;

import com.ixvirio.app.social.chat.api.WCFriendRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PartyRoomFragment_MembersInjector implements MembersInjector<PartyRoomFragment> {
  private final Provider<WCFriendRepository> mFriendRepositoryProvider;

  public PartyRoomFragment_MembersInjector(
      Provider<WCFriendRepository> mFriendRepositoryProvider) {
    this.mFriendRepositoryProvider = mFriendRepositoryProvider;
  }

  public static MembersInjector<PartyRoomFragment> create(
      Provider<WCFriendRepository> mFriendRepositoryProvider) {
    return new PartyRoomFragment_MembersInjector(mFriendRepositoryProvider);
  }

  @Override
  public void injectMembers(PartyRoomFragment instance) {
    // Calls the provider's get on every injection; whether it returns a shared instance depends on
    // the provider's binding.
    injectMFriendRepository(instance, mFriendRepositoryProvider.get());
  }

  public static void injectMFriendRepository(PartyRoomFragment instance,
      WCFriendRepository mFriendRepository) {
    instance.mFriendRepository = mFriendRepository;
  }
}
