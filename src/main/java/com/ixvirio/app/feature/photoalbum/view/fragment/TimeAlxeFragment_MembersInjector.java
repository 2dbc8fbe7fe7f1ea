/*
 * Injects a TimeAlxeFragment's dependencies from three providers. The fragment proxy and handler
 * providers go to the base fragment injector's static helpers, and the user repository is read
 * from its provider and assigned to the field directly. An injector is built once through create
 * or the constructor and then applied to each fragment with injectMembers.
 */
package com.ixvirio.app.feature.photoalbum.view.fragment;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.domain.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeAlxeFragment_MembersInjector implements MembersInjector<TimeAlxeFragment> {
  private final Provider<FragmentProxy> mFragmentProxyProvider;
  private final Provider<Handler> mHandlerProvider;
  private final Provider<UserRepository> mUserRepositoryProvider;

  /**
   * Each provider is checked for null only when assertions are enabled; otherwise a null provider
   * is stored and fails later in injectMembers.
   */
  public TimeAlxeFragment_MembersInjector(Provider<FragmentProxy> mFragmentProxyProvider,
      Provider<Handler> mHandlerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    assert mFragmentProxyProvider != null;
    this.mFragmentProxyProvider = mFragmentProxyProvider;
    assert mHandlerProvider != null;
    this.mHandlerProvider = mHandlerProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<TimeAlxeFragment> create(Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new TimeAlxeFragment_MembersInjector(mFragmentProxyProvider, mHandlerProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(TimeAlxeFragment instance) {
    // A null fragment is rejected before any field is touched, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are set first, and the helpers receive the providers themselves rather than
    // resolved values.
    BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
    BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
    // get() is called on every injection, so each fragment gets whatever the provider hands out at
    // that moment.
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
