/*
 * Fills the dependency fields of a ProfilePreviewFragment from six javax.inject Providers, acting
 * as a Dagger MembersInjector. The constructor, or the static create method, stores the providers
 * once. Each injectMembers call then hands the fragment-proxy and handler providers to
 * BaseFragment_MembersInjector for the inherited fields. It assigns the remaining four fields
 * directly, calling get() on each provider. Those fields are written from this class, so they must
 * stay visible within this package.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.singleton.home.presenter.ProfilePreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePreviewFragment_MembersInjector implements MembersInjector<ProfilePreviewFragment> {
    private final Provider<FragmentProxy> mFragmentProxyProvider;

    private final Provider<Handler> mHandlerProvider;

    private final Provider<ProfilePreviewPresenter> mPresenterProvider;

    private final Provider<UserRepository> mUserRepositoryProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    private final Provider<UrlCreator> mUrlCreatorProvider;

    public ProfilePreviewFragment_MembersInjector(Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider, Provider<ProfilePreviewPresenter> mPresenterProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider, Provider<UrlCreator> mUrlCreatorProvider) {
        // These asserts run only when assertions are enabled in the JVM; otherwise a null provider
        // is stored and the problem surfaces only when injectMembers uses it.
        assert mFragmentProxyProvider != null;
        this.mFragmentProxyProvider = mFragmentProxyProvider;
        assert mHandlerProvider != null;
        this.mHandlerProvider = mHandlerProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mUserRepositoryProvider != null;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
        assert mAppSettingsRepositoryProvider != null;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
        assert mUrlCreatorProvider != null;
        this.mUrlCreatorProvider = mUrlCreatorProvider;
    }

    /**
     * Behaves exactly like the constructor and takes the providers in the same order.
     */
    public static MembersInjector<ProfilePreviewFragment> create(Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider, Provider<ProfilePreviewPresenter> mPresenterProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider, Provider<UrlCreator> mUrlCreatorProvider) {
        return new ProfilePreviewFragment_MembersInjector(mFragmentProxyProvider, mHandlerProvider, mPresenterProvider, mUserRepositoryProvider, mAppSettingsRepositoryProvider, mUrlCreatorProvider);
    }

    @Override
    public void injectMembers(ProfilePreviewFragment instance) {
        // Rejects a null fragment up front, so the error names the cause instead of appearing at
        // the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Inherited fields are filled first through the base-class injector, which receives
            // the providers themselves rather than values already fetched from them.
            BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
            BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
            // get() is called on every injection, so whether fragments share one presenter or
            // repository depends on how each provider is scoped, not on this class.
            instance.mPresenter = mPresenterProvider.get();
            instance.mUserRepository = mUserRepositoryProvider.get();
            instance.mAppSettingsRepository = mAppSettingsRepositoryProvider.get();
            instance.mUrlCreator = mUrlCreatorProvider.get();
        }
    }
}
