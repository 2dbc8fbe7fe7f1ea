/*
 * Fills LeftDrawerFragment's injectable fields from three providers. The base-class FragmentProxy
 * and Handler are passed to BaseFragment_MembersInjector, and accountRepository is assigned from
 * its provider on each injectMembers call. The providers are fixed at construction, either
 * directly or through the static create factory.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.domain.repository.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftDrawerFragment_MembersInjector implements MembersInjector<LeftDrawerFragment> {
  private final Provider<FragmentProxy> mFragmentProxyProvider;
  private final Provider<Handler> mHandlerProvider;
  private final Provider<AccountRepository> accountRepositoryProvider;
  /**
   * The asserts check only when assertions are enabled; otherwise a null provider is kept and
   * fails on first use.
   */
  public LeftDrawerFragment_MembersInjector(Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider, Provider<AccountRepository> accountRepositoryProvider) {
      assert mFragmentProxyProvider != null;
      this.mFragmentProxyProvider = mFragmentProxyProvider;
      assert mHandlerProvider != null;
      this.mHandlerProvider = mHandlerProvider;
      assert accountRepositoryProvider != null;
      this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<LeftDrawerFragment> create(Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider, Provider<AccountRepository> accountRepositoryProvider) {
    return new LeftDrawerFragment_MembersInjector(mFragmentProxyProvider, mHandlerProvider, accountRepositoryProvider);
  }

  @Override
  public void injectMembers(LeftDrawerFragment instance) {
    // Null instances are rejected up front with a NullPointerException that says why.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
    BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
    // accountRepository has package access in LeftDrawerFragment, so this class in the same
    // package can write it directly.
    instance.accountRepository = accountRepositoryProvider.get();
  }
}
