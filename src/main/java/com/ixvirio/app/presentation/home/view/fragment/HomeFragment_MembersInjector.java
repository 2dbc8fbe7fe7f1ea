/*
 * Fills a HomeFragment's injected fields from six Dagger providers captured at construction.
 * injectMembers first hands the handler and fragment-proxy providers to
 * BaseFragment_MembersInjector for the inherited fields. It then sets the presenter and the three
 * repository fields to whatever each remaining provider returns at that moment. Instances come
 * from create or from the constructor.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<FragmentProxy> mFragmentProxyProvider;

  private final Provider<Handler> mHandlerProvider;

  private final Provider<NewHomeMainPresenter> mPresenterProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  private final Provider<AppModelRepository> mAppModelRepositoryProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise a
   * null is stored and surfaces as a NullPointerException at the first injectMembers call.
   */
  public HomeFragment_MembersInjector(Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider, Provider<NewHomeMainPresenter> mPresenterProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<UserConfigRepository> mUserConfigRepositoryProvider, Provider<AppModelRepository> mAppModelRepositoryProvider) {
    assert mFragmentProxyProvider != null;
    this.mFragmentProxyProvider = mFragmentProxyProvider;
    assert mHandlerProvider != null;
    this.mHandlerProvider = mHandlerProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mUserConfigRepositoryProvider != null;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    assert mAppModelRepositoryProvider != null;
    this.mAppModelRepositoryProvider = mAppModelRepositoryProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, returned as the
   * MembersInjector interface so callers need not name this class.
   */
  public static MembersInjector<HomeFragment> create(Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider, Provider<NewHomeMainPresenter> mPresenterProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<UserConfigRepository> mUserConfigRepositoryProvider, Provider<AppModelRepository> mAppModelRepositoryProvider) {
    return new HomeFragment_MembersInjector(mFragmentProxyProvider, mHandlerProvider, mPresenterProvider, mUserRepositoryProvider, mUserConfigRepositoryProvider, mAppModelRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment is rejected explicitly instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields go through the base class's injector, which receives the provider objects
    // rather than resolved values.
    BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
    BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
    // Each provider is queried once per injectMembers call, so injecting again replaces these
    // fields with whatever the providers yield then.
    instance.mPresenter = mPresenterProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mUserConfigRepository = mUserConfigRepositoryProvider.get();
    instance.mAppModelRepository = mAppModelRepositoryProvider.get();
  }
}
