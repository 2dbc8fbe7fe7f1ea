/*
 * Sets the two dependencies a MarketFragment takes from BaseFragment, a FragmentProxy and a
 * Handler, from the providers given at construction. create is a factory that only calls the
 * constructor, and injectMembers hands each field to BaseFragment_MembersInjector.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketFragment_MembersInjector implements MembersInjector<MarketFragment> {
    private final Provider<FragmentProxy> mFragmentProxyProvider;

    private final Provider<Handler> mHandlerProvider;

    public MarketFragment_MembersInjector(Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider) {
        // These asserts reject null providers only when Java assertions are enabled; otherwise a
        // null provider is stored as is.
        assert mFragmentProxyProvider != null;
        this.mFragmentProxyProvider = mFragmentProxyProvider;
        assert mHandlerProvider != null;
        this.mHandlerProvider = mHandlerProvider;
    }

    public static MembersInjector<MarketFragment> create(Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider) {
        return new MarketFragment_MembersInjector(mFragmentProxyProvider, mHandlerProvider);
    }

    @Override
    public void injectMembers(MarketFragment instance) {
        // A null instance is rejected with a NullPointerException before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
        BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
    }
}
