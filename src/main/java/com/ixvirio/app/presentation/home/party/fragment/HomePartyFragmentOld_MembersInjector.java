package com.ixvirio.app.presentation.home.party.fragment;

import com.ixvirio.app.social.chat.api.WCFriendRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomePartyFragmentOld_MembersInjector implements MembersInjector<HomePartyFragmentOld> {
  private final Provider<WCFriendRepository> mFriendRepositoryProvider;

  public HomePartyFragmentOld_MembersInjector(Provider<WCFriendRepository> mFriendRepositoryProvider) {
    this.mFriendRepositoryProvider = mFriendRepositoryProvider;
  }

  public static MembersInjector<HomePartyFragmentOld> create(Provider<WCFriendRepository> mFriendRepositoryProvider) {
    return new HomePartyFragmentOld_MembersInjector(mFriendRepositoryProvider);
  }

  @Override
  public void injectMembers(HomePartyFragmentOld instance) {
    injectMFriendRepository(instance, mFriendRepositoryProvider.get());
  }

  public static void injectMFriendRepository(HomePartyFragmentOld instance, WCFriendRepository mFriendRepository) {
    instance.mFriendRepository = mFriendRepository;
  }
}
