/*
 * Dagger MembersInjector for PartyRoomFragmentOld. It keeps a WCFriendRepository provider and, on
 * injectMembers, asks it for an instance and assigns that to the fragment's mFriendRepository
 * field.
 */
package com.ixvirio.app.presentation.home.party.fragment;

import com.ixvirio.app.social.chat.api.WCFriendRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PartyRoomFragmentOld_MembersInjector implements MembersInjector<PartyRoomFragmentOld> {
  private final Provider<WCFriendRepository> mFriendRepositoryProvider;

  public PartyRoomFragmentOld_MembersInjector(
      Provider<WCFriendRepository> mFriendRepositoryProvider) {
    this.mFriendRepositoryProvider = mFriendRepositoryProvider;
  }

  public static MembersInjector<PartyRoomFragmentOld> create(
      Provider<WCFriendRepository> mFriendRepositoryProvider) {
    return new PartyRoomFragmentOld_MembersInjector(mFriendRepositoryProvider);
  }

  @Override
  public void injectMembers(PartyRoomFragmentOld instance) {
    injectMFriendRepository(instance, mFriendRepositoryProvider.get());
  }

  public static void injectMFriendRepository(PartyRoomFragmentOld instance,
      WCFriendRepository mFriendRepository) {
    // Writes the field directly, so mFriendRepository must not be private in PartyRoomFragmentOld.
    instance.mFriendRepository = mFriendRepository;
  }
}
