/*
 * Fills the injectable fields of a SpouseSearchFragment from four providers that are stored when
 * the injector is built. injectMembers first hands the FragmentProxy and Handler providers to
 * BaseFragment's injector helpers for the inherited fields. It then pulls one presenter and one
 * settings repository and assigns them straight to the fragment's own fields.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.singleton.home.presenter.SpouseSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpouseSearchFragment_MembersInjector implements MembersInjector<SpouseSearchFragment> {
  private final Provider<FragmentProxy> mFragmentProxyProvider;

  private final Provider<Handler> mHandlerProvider;

  private final Provider<SpouseSearchPresenter> mPresenterProvider;

  private final Provider<AppSettingsRepository> mAppSettingRepositoryProvider;

  public SpouseSearchFragment_MembersInjector(
      Provider<FragmentProxy> mFragmentProxyProvider,
      Provider<Handler> mHandlerProvider,
      Provider<SpouseSearchPresenter> mPresenterProvider,
      Provider<AppSettingsRepository> mAppSettingRepositoryProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
    // null provider is stored, and the NullPointerException appears later, when injectMembers
    // calls get on it.
    assert mFragmentProxyProvider != null;
    this.mFragmentProxyProvider = mFragmentProxyProvider;
    assert mHandlerProvider != null;
    this.mHandlerProvider = mHandlerProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAppSettingRepositoryProvider != null;
    this.mAppSettingRepositoryProvider = mAppSettingRepositoryProvider;
  }

  public static MembersInjector<SpouseSearchFragment> create(
      Provider<FragmentProxy> mFragmentProxyProvider,
      Provider<Handler> mHandlerProvider,
      Provider<SpouseSearchPresenter> mPresenterProvider,
      Provider<AppSettingsRepository> mAppSettingRepositoryProvider) {
    return new SpouseSearchFragment_MembersInjector(
        mFragmentProxyProvider, mHandlerProvider, mPresenterProvider, mAppSettingRepositoryProvider);
  }

  @Override
  public void injectMembers(SpouseSearchFragment instance) {
    // A null fragment is rejected before any provider is touched, so no instance is requested in
    // that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before the subclass fields. Each get returns whatever instance the
    // component's binding yields, either new or shared.
    BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
    BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.mAppSettingRepository = mAppSettingRepositoryProvider.get();
  }
}
