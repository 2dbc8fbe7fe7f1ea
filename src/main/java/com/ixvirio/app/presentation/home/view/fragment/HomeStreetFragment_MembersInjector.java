/*
 * Fills the @Inject fields of HomeStreetFragment through Dagger's MembersInjector interface,
 * taking a Provider for each one. create and the constructor store the eight providers.
 * injectMembers first passes the two base-class providers to BaseFragment_MembersInjector, then
 * assigns the six fragment fields directly from get(). Because these fields are protected, the
 * class must be in the fragment's package to reach them.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.presentation.home.presenter.HomeStreetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeStreetFragment_MembersInjector implements MembersInjector<HomeStreetFragment> {
    private final Provider<FragmentProxy> mFragmentProxyProvider;
    private final Provider<Handler> mHandlerProvider;
    private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;
    private final Provider<UserRepository> mUserRepositoryProvider;
    private final Provider<HomeStreetPresenter> mPresenterProvider;
    private final Provider<AppModelRepository> mAppModelRepositoryProvider;
    private final Provider<AppInfo> appInfoProvider;
    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    /**
     * The asserts run only when Java assertions are turned on; otherwise a null provider is stored
     * and fails later in injectMembers.
     */
    public HomeStreetFragment_MembersInjector(
            Provider<FragmentProxy> mFragmentProxyProvider,
            Provider<Handler> mHandlerProvider,
            Provider<UserConfigRepository> mUserConfigRepositoryProvider,
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<HomeStreetPresenter> mPresenterProvider,
            Provider<AppModelRepository> mAppModelRepositoryProvider,
            Provider<AppInfo> appInfoProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        assert mFragmentProxyProvider != null;
        this.mFragmentProxyProvider = mFragmentProxyProvider;
        assert mHandlerProvider != null;
        this.mHandlerProvider = mHandlerProvider;
        assert mUserConfigRepositoryProvider != null;
        this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
        assert mUserRepositoryProvider != null;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mAppModelRepositoryProvider != null;
        this.mAppModelRepositoryProvider = mAppModelRepositoryProvider;
        assert appInfoProvider != null;
        this.appInfoProvider = appInfoProvider;
        assert mAppSettingsRepositoryProvider != null;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    /**
     * Static factory that builds the injector; its arguments are in the same order as the
     * constructor's.
     */
    public static MembersInjector<HomeStreetFragment> create(
            Provider<FragmentProxy> mFragmentProxyProvider,
            Provider<Handler> mHandlerProvider,
            Provider<UserConfigRepository> mUserConfigRepositoryProvider,
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<HomeStreetPresenter> mPresenterProvider,
            Provider<AppModelRepository> mAppModelRepositoryProvider,
            Provider<AppInfo> appInfoProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new HomeStreetFragment_MembersInjector(
                mFragmentProxyProvider,
                mHandlerProvider,
                mUserConfigRepositoryProvider,
                mUserRepositoryProvider,
                mPresenterProvider,
                mAppModelRepositoryProvider,
                appInfoProvider,
                mAppSettingsRepositoryProvider);
    }

    @Override
    public void injectMembers(HomeStreetFragment instance) {
        // A null instance is rejected with a message before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class fields are filled first, by handing the providers to the BaseFragment
        // injector rather than calling get() here.
        BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
        BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
        // Each call to get() is made once per injectMembers call; whether it returns a shared or a
        // new object depends on the provider's binding.
        instance.mUserConfigRepository = mUserConfigRepositoryProvider.get();
        instance.mUserRepository = mUserRepositoryProvider.get();
        instance.mPresenter = mPresenterProvider.get();
        instance.mAppModelRepository = mAppModelRepositoryProvider.get();
        instance.appInfo = appInfoProvider.get();
        instance.mAppSettingsRepository = mAppSettingsRepositoryProvider.get();
    }
}
