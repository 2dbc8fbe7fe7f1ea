/*
 * Fills a SpouseSearchAccountFragment's injected fields from three Dagger providers. Base-fragment
 * fields go through BaseFragment_MembersInjector first, then the presenter is assigned directly.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.singleton.home.presenter.SpouseSearchAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SpouseSearchAccountFragment_MembersInjector implements MembersInjector<SpouseSearchAccountFragment> {
  private final Provider<FragmentProxy> mFragmentProxyProvider;

  private final Provider<Handler> mHandlerProvider;

  private final Provider<SpouseSearchAccountPresenter> mPresenterProvider;

  public SpouseSearchAccountFragment_MembersInjector(
      Provider<FragmentProxy> mFragmentProxyProvider,
      Provider<Handler> mHandlerProvider,
      Provider<SpouseSearchAccountPresenter> mPresenterProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later on use.
    assert mFragmentProxyProvider != null;
    this.mFragmentProxyProvider = mFragmentProxyProvider;
    assert mHandlerProvider != null;
    this.mHandlerProvider = mHandlerProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<SpouseSearchAccountFragment> create(
      Provider<FragmentProxy> mFragmentProxyProvider,
      Provider<Handler> mHandlerProvider,
      Provider<SpouseSearchAccountPresenter> mPresenterProvider) {
    return new SpouseSearchAccountFragment_MembersInjector(
        mFragmentProxyProvider, mHandlerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SpouseSearchAccountFragment instance) {
    // A null target is rejected up front with an explicit message rather than failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
    BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
    // Each injection asks the provider again, so whether fragments share one presenter depends on
    // the provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }
}
