/*
 * Builds FriendsPresenterImpl instances for Dagger by holding one Provider for each use case the
 * presenter's constructor needs and asking every Provider for a value on each get call. The static
 * create method and the public constructor produce the same kind of factory, and create just
 * returns it typed as Factory. Nothing is cached here, so whether two get calls share use case
 * objects depends only on what each Provider returns.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import com.ixvirio.app.domain.interactor.friend.ClearFriendUnReadUseCase;
import com.ixvirio.app.domain.interactor.friend.ClearMsgRecordUseCase;
import com.ixvirio.app.domain.interactor.friend.DealInviteUseCase;
import com.ixvirio.app.domain.interactor.friend.DeletedFriendUseCase;
import com.ixvirio.app.domain.interactor.friend.GetDialogListUseCase;
import com.ixvirio.app.domain.interactor.friend.GetFriendsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsPresenterImpl_Factory implements Factory<FriendsPresenterImpl> {
  /**
   * Providers are stored unresolved so that each use case is obtained when get runs, not when the
   * factory is built.
   */
  private final Provider<DealInviteUseCase> mDealInviteUseCaseProvider;
  
  private final Provider<DeletedFriendUseCase> mDeletedFriendUseCaseProvider;
  
  private final Provider<ClearMsgRecordUseCase> mClearMsgRecordUseCaseProvider;
  
  private final Provider<GetFriendsUseCase> mGetFriendsUseCaseProvider;
  
  private final Provider<ClearFriendUnReadUseCase> clearFriendUnReadUseCaseProvider;
  
  private final Provider<GetDialogListUseCase> mGetDialogListUseCaseProvider;

  public FriendsPresenterImpl_Factory(Provider<DealInviteUseCase> mDealInviteUseCaseProvider,
      Provider<DeletedFriendUseCase> mDeletedFriendUseCaseProvider,
      Provider<ClearMsgRecordUseCase> mClearMsgRecordUseCaseProvider,
      Provider<GetFriendsUseCase> mGetFriendsUseCaseProvider,
      Provider<ClearFriendUnReadUseCase> clearFriendUnReadUseCaseProvider,
      Provider<GetDialogListUseCase> mGetDialogListUseCaseProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored silently and fails later with a NullPointerException inside get.
    assert mDealInviteUseCaseProvider != null;
    this.mDealInviteUseCaseProvider = mDealInviteUseCaseProvider;
    assert mDeletedFriendUseCaseProvider != null;
    this.mDeletedFriendUseCaseProvider = mDeletedFriendUseCaseProvider;
    assert mClearMsgRecordUseCaseProvider != null;
    this.mClearMsgRecordUseCaseProvider = mClearMsgRecordUseCaseProvider;
    assert mGetFriendsUseCaseProvider != null;
    this.mGetFriendsUseCaseProvider = mGetFriendsUseCaseProvider;
    assert clearFriendUnReadUseCaseProvider != null;
    this.clearFriendUnReadUseCaseProvider = clearFriendUnReadUseCaseProvider;
    assert mGetDialogListUseCaseProvider != null;
    this.mGetDialogListUseCaseProvider = mGetDialogListUseCaseProvider;
  }

  @Override
  public FriendsPresenterImpl get() {
    // Arguments follow the presenter constructor's parameter order: invite, delete, clear records,
    // friends list, clear unread, dialog list. All six types differ, so a mismatch will not
    // compile, but any change to that constructor needs the same change here.
    return new FriendsPresenterImpl(
        mDealInviteUseCaseProvider.get(), 
        mDeletedFriendUseCaseProvider.get(), 
        mClearMsgRecordUseCaseProvider.get(), 
        mGetFriendsUseCaseProvider.get(), 
        clearFriendUnReadUseCaseProvider.get(), 
        mGetDialogListUseCaseProvider.get());
  }

  /**
   * Static entry point used instead of the constructor; each call returns a new factory wrapping
   * the six given providers.
   */
  public static Factory<FriendsPresenterImpl> create(Provider<DealInviteUseCase> mDealInviteUseCaseProvider, Provider<DeletedFriendUseCase> mDeletedFriendUseCaseProvider, Provider<ClearMsgRecordUseCase> mClearMsgRecordUseCaseProvider, Provider<GetFriendsUseCase> mGetFriendsUseCaseProvider, Provider<ClearFriendUnReadUseCase> clearFriendUnReadUseCaseProvider, Provider<GetDialogListUseCase> mGetDialogListUseCaseProvider) {  
    return new FriendsPresenterImpl_Factory(mDealInviteUseCaseProvider, mDeletedFriendUseCaseProvider, mClearMsgRecordUseCaseProvider, mGetFriendsUseCaseProvider, clearFriendUnReadUseCaseProvider, mGetDialogListUseCaseProvider);
  }
}
