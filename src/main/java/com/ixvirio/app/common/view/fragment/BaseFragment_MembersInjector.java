/*
 * Fills the two injectable fields of a BaseFragment, the fragment proxy and the handler, by taking
 * one value from each stored Provider. injectMembers sets both fields at once and rejects a null
 * target. The two static helpers each set one field from a Provider the caller passes in, and they
 * do not check the target for null.
 */
package com.ixvirio.app.common.view.fragment;

import android.os.Handler;

import com.ixvirio.app.common.view.proxy.FragmentProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    private final Provider<FragmentProxy> mFragmentProxyProvider;
    private final Provider<Handler> mHandlerProvider;

    public BaseFragment_MembersInjector(Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider) {
        // These asserts run only when assertions are enabled, so otherwise a null provider is
        // stored and fails later at get().
        assert mFragmentProxyProvider != null;
        this.mFragmentProxyProvider = mFragmentProxyProvider;
        assert mHandlerProvider != null;
        this.mHandlerProvider = mHandlerProvider;
    }

    public static MembersInjector<BaseFragment> create(Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider) {
        return new BaseFragment_MembersInjector(mFragmentProxyProvider, mHandlerProvider);
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mFragmentProxy = mFragmentProxyProvider.get();
            instance.mHandler = mHandlerProvider.get();
        }
    }

    public static void injectMFragmentProxy(BaseFragment instance, Provider<FragmentProxy> mFragmentProxyProvider) {
        instance.mFragmentProxy = mFragmentProxyProvider.get();
    }

    public static void injectMHandler(BaseFragment instance, Provider<Handler> mHandlerProvider) {
        instance.mHandler = mHandlerProvider.get();
    }
}
