/*
 * Fills the field-injected GameGrayHelper on a SingleHomePresenterImpl that has already been
 * constructed.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import com.ixvirio.app.utils.GameGrayHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleHomePresenterImpl_MembersInjector
    implements MembersInjector<SingleHomePresenterImpl> {
  private final Provider<GameGrayHelper> mGameGrayHelperProvider;

  public SingleHomePresenterImpl_MembersInjector(Provider<GameGrayHelper> mGameGrayHelperProvider) {
    assert mGameGrayHelperProvider != null;
    this.mGameGrayHelperProvider = mGameGrayHelperProvider;
  }

  public static MembersInjector<SingleHomePresenterImpl> create(
      Provider<GameGrayHelper> mGameGrayHelperProvider) {
    return new SingleHomePresenterImpl_MembersInjector(mGameGrayHelperProvider);
  }

  @Override
  public void injectMembers(SingleHomePresenterImpl instance) {
    // Rejects null with an explicit exception rather than failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reads the provider again on every injection, so whether instances are shared depends on the
    // provider.
    instance.mGameGrayHelper = mGameGrayHelperProvider.get();
  }
}
