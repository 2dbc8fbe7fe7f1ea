/*
 * Fills the injectable fields of a NewHomeFragment from six Providers given to create or the
 * constructor. injectMembers first passes the fragment proxy and handler providers to
 * BaseFragment_MembersInjector for the base-class fields. It then assigns the presenter and the
 * three repositories directly from their providers. The providers are kept in final fields, so one
 * injector can serve any number of fragment instances.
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

/**
 * A auto-generated dependency injector for {@link com.ixvirio.app.presentation.home.view.fragment.NewHomeFragment}.
 * It is an implementation of {@link MembersInjector}.
 */
public final class NewHomeFragment_MembersInjector implements MembersInjector<NewHomeFragment> {
  /**
   * One provider per injected member; get is not called until injectMembers runs, so every
   * injection asks the provider again.
   */
  private final Provider<FragmentProxy> mFragmentProxyProvider;
  private final Provider<Handler> mHandlerProvider;
  private final Provider<NewHomeMainPresenter> mHomeMainPresenterProvider;
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;
  private final Provider<AppModelRepository> mAppModelRepositoryProvider;

  public NewHomeFragment_MembersInjector(Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider, Provider<NewHomeMainPresenter> mHomeMainPresenterProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<UserConfigRepository> mUserConfigRepositoryProvider, Provider<AppModelRepository> mAppModelRepositoryProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and only shows up when injectMembers uses it.
    assert mFragmentProxyProvider != null;
    this.mFragmentProxyProvider = mFragmentProxyProvider;
    assert mHandlerProvider != null;
    this.mHandlerProvider = mHandlerProvider;
    assert mHomeMainPresenterProvider != null;
    this.mHomeMainPresenterProvider = mHomeMainPresenterProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mUserConfigRepositoryProvider != null;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    assert mAppModelRepositoryProvider != null;
    this.mAppModelRepositoryProvider = mAppModelRepositoryProvider;
  }

  /**
   * Static factory taking the same argument order as the constructor; callers see only the
   * MembersInjector interface.
   */
  public static MembersInjector<NewHomeFragment> create(Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider, Provider<NewHomeMainPresenter> mHomeMainPresenterProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<UserConfigRepository> mUserConfigRepositoryProvider, Provider<AppModelRepository> mAppModelRepositoryProvider) {  
      return new NewHomeFragment_MembersInjector(mFragmentProxyProvider, mHandlerProvider, mHomeMainPresenterProvider, mUserRepositoryProvider, mUserConfigRepositoryProvider, mAppModelRepositoryProvider);
  }

  @Override
  public void injectMembers(NewHomeFragment instance) {
    // A null target is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first and receive the providers themselves, so
    // BaseFragment_MembersInjector decides when get is called.
    BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
    BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
    // These fields are reachable from this package, so each is assigned directly with the value
    // its provider returns at this moment.
    instance.mHomeMainPresenter = mHomeMainPresenterProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mUserConfigRepository = mUserConfigRepositoryProvider.get();
    instance.mAppModelRepository = mAppModelRepositoryProvider.get();
  }
}
