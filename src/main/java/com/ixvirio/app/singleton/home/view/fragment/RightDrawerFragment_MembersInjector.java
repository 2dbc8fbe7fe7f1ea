/*
 * Fills a RightDrawerFragment's injected fields from three providers: the fragment proxy and
 * handler inherited from BaseFragment are set through BaseFragment_MembersInjector, then
 * mFriendsPresenter is assigned from its own provider. create and the constructor only store the
 * providers; nothing is fetched until injectMembers runs.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.singleton.home.presenter.FriendsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RightDrawerFragment_MembersInjector
        implements MembersInjector<RightDrawerFragment> {
    private final Provider<FragmentProxy> mFragmentProxyProvider;
    private final Provider<Handler> mHandlerProvider;
    private final Provider<FriendsPresenter> mFriendsPresenterProvider;

    public RightDrawerFragment_MembersInjector(
            Provider<FragmentProxy> mFragmentProxyProvider,
            Provider<Handler> mHandlerProvider,
            Provider<FriendsPresenter> mFriendsPresenterProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider fails
        // later, inside injectMembers.
        assert mFragmentProxyProvider != null;
        this.mFragmentProxyProvider = mFragmentProxyProvider;
        assert mHandlerProvider != null;
        this.mHandlerProvider = mHandlerProvider;
        assert mFriendsPresenterProvider != null;
        this.mFriendsPresenterProvider = mFriendsPresenterProvider;
    }

    public static MembersInjector<RightDrawerFragment> create(
            Provider<FragmentProxy> mFragmentProxyProvider,
            Provider<Handler> mHandlerProvider,
            Provider<FriendsPresenter> mFriendsPresenterProvider) {
        return new RightDrawerFragment_MembersInjector(
                mFragmentProxyProvider, mHandlerProvider, mFriendsPresenterProvider);
    }

    @Override
    public void injectMembers(RightDrawerFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
        BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
        // get() is called on each injection, so whether fragments share a presenter depends on the
        // provider's scope.
        instance.mFriendsPresenter = mFriendsPresenterProvider.get();
    }
}
