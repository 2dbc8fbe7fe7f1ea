/*
 * Supplies the injected fields of LoginAccountFragment from three providers: the fragment proxy
 * and handler go through BaseFragment_MembersInjector, then accountApi comes from its own
 * provider. The constructor and create only store the providers; nothing is resolved until
 * injectMembers runs.
 */
package com.ixvirio.app.account.controller;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.domain.repository.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginAccountFragment_MembersInjector implements MembersInjector<LoginAccountFragment> {
  private final Provider<FragmentProxy> mFragmentProxyProvider;

  private final Provider<Handler> mHandlerProvider;

  private final Provider<AccountRepository> accountApiProvider;

  public LoginAccountFragment_MembersInjector(
      Provider<FragmentProxy> mFragmentProxyProvider,
      Provider<Handler> mHandlerProvider,
      Provider<AccountRepository> accountApiProvider) {
    // These assertions reject null providers only when the JVM runs with assertions enabled.
    assert mFragmentProxyProvider != null;
    this.mFragmentProxyProvider = mFragmentProxyProvider;
    assert mHandlerProvider != null;
    this.mHandlerProvider = mHandlerProvider;
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<LoginAccountFragment> create(
      Provider<FragmentProxy> mFragmentProxyProvider,
      Provider<Handler> mHandlerProvider,
      Provider<AccountRepository> accountApiProvider) {
    return new LoginAccountFragment_MembersInjector(
        mFragmentProxyProvider, mHandlerProvider, accountApiProvider);
  }

  @Override
  public void injectMembers(LoginAccountFragment instance) {
    // A null target fails at once with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
    BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
    // get is called on every injection, so the provider's scoping decides whether instances are
    // shared.
    instance.accountApi = accountApiProvider.get();
  }
}
