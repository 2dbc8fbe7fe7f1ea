/*
 * Fills the injectable fields of a SwipingFragment from five providers stored at construction.
 * injectMembers first delegates the inherited FragmentProxy and Handler fields to BaseFragment's
 * injector helpers. It then assigns the swiping presenter, the avatar upload presenter and the
 * settings repository directly. The create factory passes its arguments to the constructor in the
 * same order, so the provider order must match the constructor signature.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.singleton.home.presenter.SwipingPresenter;
import com.ixvirio.app.singleton.home.presenter.UploadAvatarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwipingFragment_MembersInjector implements MembersInjector<SwipingFragment> {
  private final Provider<FragmentProxy> mFragmentProxyProvider;

  private final Provider<Handler> mHandlerProvider;

  private final Provider<SwipingPresenter> mPresenterProvider;

  private final Provider<UploadAvatarPresenter> mUploadAvatarPresenterProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public SwipingFragment_MembersInjector(
      Provider<FragmentProxy> mFragmentProxyProvider,
      Provider<Handler> mHandlerProvider,
      Provider<SwipingPresenter> mPresenterProvider,
      Provider<UploadAvatarPresenter> mUploadAvatarPresenterProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // These asserts reject null providers only when assertions are enabled. Otherwise a null
    // provider is stored, and the NullPointerException appears later, when injectMembers calls get
    // on it.
    assert mFragmentProxyProvider != null;
    this.mFragmentProxyProvider = mFragmentProxyProvider;
    assert mHandlerProvider != null;
    this.mHandlerProvider = mHandlerProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mUploadAvatarPresenterProvider != null;
    this.mUploadAvatarPresenterProvider = mUploadAvatarPresenterProvider;
    assert mAppSettingsRepositoryProvider != null;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<SwipingFragment> create(
      Provider<FragmentProxy> mFragmentProxyProvider,
      Provider<Handler> mHandlerProvider,
      Provider<SwipingPresenter> mPresenterProvider,
      Provider<UploadAvatarPresenter> mUploadAvatarPresenterProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new SwipingFragment_MembersInjector(
        mFragmentProxyProvider,
        mHandlerProvider,
        mPresenterProvider,
        mUploadAvatarPresenterProvider,
        mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SwipingFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected first, and the subclass fields follow.
    BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
    BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
    // Each get returns whatever instance the binding supplies, so the two presenters come from
    // separate providers and may have different lifetimes.
    instance.mPresenter = mPresenterProvider.get();
    instance.mUploadAvatarPresenter = mUploadAvatarPresenterProvider.get();
    instance.mAppSettingsRepository = mAppSettingsRepositoryProvider.get();
  }
}
