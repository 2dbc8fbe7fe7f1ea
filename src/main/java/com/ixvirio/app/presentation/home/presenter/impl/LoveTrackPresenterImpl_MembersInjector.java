/*
 * Injects AppInfo into a LoveTrackPresenterImpl by assigning the instance field directly.
 * injectMembers pulls one value from the provider each time it runs, and the static helper takes a
 * value the caller already holds.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import com.ixvirio.app.data.net.AppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoveTrackPresenterImpl_MembersInjector
    implements MembersInjector<LoveTrackPresenterImpl> {
  private final Provider<AppInfo> mAppInfoProvider;

  public LoveTrackPresenterImpl_MembersInjector(Provider<AppInfo> mAppInfoProvider) {
    this.mAppInfoProvider = mAppInfoProvider;
  }

  public static MembersInjector<LoveTrackPresenterImpl> create(Provider<AppInfo> mAppInfoProvider) {
    return new LoveTrackPresenterImpl_MembersInjector(mAppInfoProvider);
  }

  @Override
  public void injectMembers(LoveTrackPresenterImpl instance) {
    injectMAppInfo(instance, mAppInfoProvider.get());
  }

  /**
   * Overwrites the field with the given value, null included.
   */
  public static void injectMAppInfo(LoveTrackPresenterImpl instance, AppInfo mAppInfo) {
    instance.mAppInfo = mAppInfo;
  }
}
