/*
 * Injects the two members SpouseSearchDrawerFragment inherits from BaseFragment, a FragmentProxy
 * and a Handler. It does this by passing each held provider to the static helpers of
 * BaseFragment_MembersInjector; create builds an instance the same way as the constructor.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpouseSearchDrawerFragment_MembersInjector implements MembersInjector<SpouseSearchDrawerFragment> {
  private final Provider<FragmentProxy> mFragmentProxyProvider;

  private final Provider<Handler> mHandlerProvider;

  public SpouseSearchDrawerFragment_MembersInjector(
      Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider) {
    // These assertions reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null is stored as is.
    assert mFragmentProxyProvider != null;
    this.mFragmentProxyProvider = mFragmentProxyProvider;
    assert mHandlerProvider != null;
    this.mHandlerProvider = mHandlerProvider;
  }

  public static MembersInjector<SpouseSearchDrawerFragment> create(
      Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider) {
    return new SpouseSearchDrawerFragment_MembersInjector(mFragmentProxyProvider, mHandlerProvider);
  }

  @Override
  public void injectMembers(SpouseSearchDrawerFragment instance) {
    // A null target fails with NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
    BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
  }
}
