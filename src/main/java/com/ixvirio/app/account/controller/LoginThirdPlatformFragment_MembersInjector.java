/*
 * Fills the injectable members of a LoginThirdPlatformFragment from three providers held since
 * construction. The constructor and create() only store the providers, and nothing is resolved
 * until injectMembers runs for a fragment instance, where the two base-fragment members are
 * delegated to BaseFragment_MembersInjector and accountApi is taken from its provider.
 */
package com.ixvirio.app.account.controller;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.domain.repository.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginThirdPlatformFragment_MembersInjector implements MembersInjector<LoginThirdPlatformFragment> {
  private final Provider<FragmentProxy> mFragmentProxyProvider;

  private final Provider<Handler> mHandlerProvider;

  private final Provider<AccountRepository> accountApiProvider;

  /**
   * The asserts only run when assertions are enabled, so otherwise a null provider is stored and
   * fails later at get() in injectMembers.
   */
  public LoginThirdPlatformFragment_MembersInjector(Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider, Provider<AccountRepository> accountApiProvider) {  
    assert mFragmentProxyProvider != null;
    this.mFragmentProxyProvider = mFragmentProxyProvider;  
    assert mHandlerProvider != null;
    this.mHandlerProvider = mHandlerProvider;  
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;  
  }

  public static MembersInjector<LoginThirdPlatformFragment> create(Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider, Provider<AccountRepository> accountApiProvider) {  
      return new LoginThirdPlatformFragment_MembersInjector(mFragmentProxyProvider, mHandlerProvider, accountApiProvider);
  }

  @Override
  public void injectMembers(LoginThirdPlatformFragment instance) {  
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
    BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
    // Assigned directly, so accountApi must stay visible to this package.
    instance.accountApi = accountApiProvider.get();
  }
}
