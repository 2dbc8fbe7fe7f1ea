/*
 * Sets the mGameGrayHelper field on a ChatActivityPresenterImpl that already exists, taking a
 * fresh value from the stored Provider on each injectMembers call; create only wraps the
 * constructor.
 */
package com.ixvirio.app.chat.ui.presenter;

import com.ixvirio.app.utils.GameGrayHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivityPresenterImpl_MembersInjector implements MembersInjector<ChatActivityPresenterImpl> {
  private final Provider<GameGrayHelper> mGameGrayHelperProvider;

  public ChatActivityPresenterImpl_MembersInjector(Provider<GameGrayHelper> mGameGrayHelperProvider) {
    assert mGameGrayHelperProvider != null;
    this.mGameGrayHelperProvider = mGameGrayHelperProvider;
  }

  public static MembersInjector<ChatActivityPresenterImpl> create(Provider<GameGrayHelper> mGameGrayHelperProvider) {
    return new ChatActivityPresenterImpl_MembersInjector(mGameGrayHelperProvider);
  }

  @Override
  public void injectMembers(ChatActivityPresenterImpl instance) {
    // Rejects null with an explicit message before the provider is touched, so a bad call never
    // draws a value from it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGameGrayHelper = mGameGrayHelperProvider.get();
  }
}
