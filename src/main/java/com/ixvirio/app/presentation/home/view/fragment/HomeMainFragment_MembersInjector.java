/*
 * Fills a HomeMainFragment's injected fields from four providers. The two BaseFragment fields are
 * set through BaseFragment_MembersInjector, and the presenter and user repository are assigned
 * directly, which requires those fields to be visible within this package. Each injectMembers call
 * invokes get() on the providers, so whether instances are shared depends on the providers.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.presentation.home.presenter.HomeMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMainFragment_MembersInjector implements MembersInjector<HomeMainFragment> {
  private final Provider<FragmentProxy> mFragmentProxyProvider;
  private final Provider<Handler> mHandlerProvider;
  private final Provider<HomeMainPresenter> mHomeMainPresenterProvider;
  private final Provider<UserRepository> mUserRepositoryProvider;

  public HomeMainFragment_MembersInjector(
      Provider<FragmentProxy> mFragmentProxyProvider,
      Provider<Handler> mHandlerProvider,
      Provider<HomeMainPresenter> mHomeMainPresenterProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later, at
    // injection time.
    assert mFragmentProxyProvider != null;
    this.mFragmentProxyProvider = mFragmentProxyProvider;
    assert mHandlerProvider != null;
    this.mHandlerProvider = mHandlerProvider;
    assert mHomeMainPresenterProvider != null;
    this.mHomeMainPresenterProvider = mHomeMainPresenterProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<HomeMainFragment> create(
      Provider<FragmentProxy> mFragmentProxyProvider,
      Provider<Handler> mHandlerProvider,
      Provider<HomeMainPresenter> mHomeMainPresenterProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new HomeMainFragment_MembersInjector(
        mFragmentProxyProvider,
        mHandlerProvider,
        mHomeMainPresenterProvider,
        mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeMainFragment instance) {
    // Rejects a null target explicitly, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first, then the two fields declared in HomeMainFragment.
    BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
    BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
    instance.mHomeMainPresenter = mHomeMainPresenterProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
