/*
 * Fills the injected members of a VerifyCodeFragment in the same way: the base fragment's proxy
 * and handler fields are set through BaseFragment_MembersInjector, then accountApi is taken from
 * its own provider. Only injectMembers resolves values, and create just wraps the three providers
 * in a new instance.
 */
package com.ixvirio.app.account.controller;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.domain.repository.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyCodeFragment_MembersInjector
    implements MembersInjector<VerifyCodeFragment> {
  private final Provider<FragmentProxy> mFragmentProxyProvider;

  private final Provider<Handler> mHandlerProvider;

  private final Provider<AccountRepository> accountApiProvider;

  public VerifyCodeFragment_MembersInjector(
      Provider<FragmentProxy> mFragmentProxyProvider,
      Provider<Handler> mHandlerProvider,
      Provider<AccountRepository> accountApiProvider) {
    // The asserts catch a null provider only when assertions are enabled at run time; otherwise
    // the failure appears on first injection.
    assert mFragmentProxyProvider != null;
    this.mFragmentProxyProvider = mFragmentProxyProvider;
    assert mHandlerProvider != null;
    this.mHandlerProvider = mHandlerProvider;
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<VerifyCodeFragment> create(
      Provider<FragmentProxy> mFragmentProxyProvider,
      Provider<Handler> mHandlerProvider,
      Provider<AccountRepository> accountApiProvider) {
    return new VerifyCodeFragment_MembersInjector(
        mFragmentProxyProvider, mHandlerProvider, accountApiProvider);
  }

  @Override
  public void injectMembers(VerifyCodeFragment instance) {
    if (instance == null) {
      // Fails fast on a null fragment, before any provider is consulted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
    BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
    // Each injection asks the provider again, so sharing one repository across fragments depends
    // on its binding scope.
    instance.accountApi = accountApiProvider.get();
  }
}
