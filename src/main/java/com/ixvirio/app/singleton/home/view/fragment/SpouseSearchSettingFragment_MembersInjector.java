/*
 * Fills the injectable fields of a SpouseSearchSettingFragment from four providers stored at
 * construction. injectMembers first delegates the inherited FragmentProxy and Handler fields to
 * BaseFragment's injector helpers. It then assigns one AppInfo and one LogoutUseCase, each taken
 * from its provider, straight to the fragment.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.domain.interactor.account.LogoutUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpouseSearchSettingFragment_MembersInjector implements MembersInjector<SpouseSearchSettingFragment> {
  private final Provider<FragmentProxy> mFragmentProxyProvider;

  private final Provider<Handler> mHandlerProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<LogoutUseCase> mLogoutUseCaseProvider;

  public SpouseSearchSettingFragment_MembersInjector(
      Provider<FragmentProxy> mFragmentProxyProvider,
      Provider<Handler> mHandlerProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<LogoutUseCase> mLogoutUseCaseProvider) {
    // These null checks take effect only when assertions are enabled. Otherwise a null provider
    // fails later, when get is called on it.
    assert mFragmentProxyProvider != null;
    this.mFragmentProxyProvider = mFragmentProxyProvider;
    assert mHandlerProvider != null;
    this.mHandlerProvider = mHandlerProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mLogoutUseCaseProvider != null;
    this.mLogoutUseCaseProvider = mLogoutUseCaseProvider;
  }

  public static MembersInjector<SpouseSearchSettingFragment> create(
      Provider<FragmentProxy> mFragmentProxyProvider,
      Provider<Handler> mHandlerProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<LogoutUseCase> mLogoutUseCaseProvider) {
    return new SpouseSearchSettingFragment_MembersInjector(
        mFragmentProxyProvider, mHandlerProvider, mAppInfoProvider, mLogoutUseCaseProvider);
  }

  @Override
  public void injectMembers(SpouseSearchSettingFragment instance) {
    // A null fragment is rejected before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
    BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
    // The fragment's getClientInfo reads mAppInfo, so this assignment must happen before the chat
    // button is used.
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mLogoutUseCase = mLogoutUseCaseProvider.get();
  }
}
