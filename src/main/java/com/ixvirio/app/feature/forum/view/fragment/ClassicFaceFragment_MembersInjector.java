/*
 * Injects a ClassicFaceFragment's members under Dagger's MembersInjector contract. It holds a
 * FragmentProxy Provider and a Handler Provider, and on each injectMembers call it passes both to
 * the static inject methods of BaseFragment_MembersInjector.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassicFaceFragment_MembersInjector
    implements MembersInjector<ClassicFaceFragment> {
  private final Provider<FragmentProxy> mFragmentProxyProvider;

  private final Provider<Handler> mHandlerProvider;

  public ClassicFaceFragment_MembersInjector(
      Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider) {
    // Checked only when assertions are enabled; otherwise null Providers are accepted as they are.
    assert mFragmentProxyProvider != null;
    this.mFragmentProxyProvider = mFragmentProxyProvider;
    assert mHandlerProvider != null;
    this.mHandlerProvider = mHandlerProvider;
  }

  public static MembersInjector<ClassicFaceFragment> create(
      Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider) {
    return new ClassicFaceFragment_MembersInjector(mFragmentProxyProvider, mHandlerProvider);
  }

  @Override
  public void injectMembers(ClassicFaceFragment instance) {
    // Rejects a null fragment with NullPointerException before either Provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
    BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
  }
}
