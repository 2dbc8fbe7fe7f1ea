/*
 * Dagger factory that builds UploadRegisterAvatarApi instances. The constructor arguments come
 * from five providers, and a members injector then fills the fields the constructor does not take.
 * Every object returned by get has passed through both steps in that order. The static create
 * method only wraps the constructor.
 */
package com.ixvirio.app.data.net.account;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UploadRegisterAvatarApi_Factory implements Factory<UploadRegisterAvatarApi> {
    /**
     * Applied after construction in get to set the injected fields that the constructor does not
     * receive.
     */
    private final MembersInjector<UploadRegisterAvatarApi> uploadRegisterAvatarApiMembersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<UrlCreator> urlCreatorProvider;
    private final Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider;
    private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;
    private final Provider<Handler> handlerProvider;

    public UploadRegisterAvatarApi_Factory(
            MembersInjector<UploadRegisterAvatarApi> uploadRegisterAvatarApiMembersInjector,
            Provider<Context> contextProvider,
            Provider<UrlCreator> urlCreatorProvider,
            Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
            Provider<Handler> handlerProvider) {
        // These null checks run only when Java assertions are enabled. Otherwise a null provider
        // is stored and fails later, when get dereferences it.
        assert uploadRegisterAvatarApiMembersInjector != null;
        this.uploadRegisterAvatarApiMembersInjector = uploadRegisterAvatarApiMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert urlCreatorProvider != null;
        this.urlCreatorProvider = urlCreatorProvider;
        assert xHttpParamsProcessorProvider != null;
        this.xHttpParamsProcessorProvider = xHttpParamsProcessorProvider;
        assert httpErrorProcessProxyProvider != null;
        this.httpErrorProcessProxyProvider = httpErrorProcessProxyProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public UploadRegisterAvatarApi get() {
        // Each call constructs a new UploadRegisterAvatarApi from the providers' current values.
        // MembersInjectors.injectMembers returns that same instance after injecting it, which is
        // why its result can be returned directly.
        return MembersInjectors.injectMembers(
                uploadRegisterAvatarApiMembersInjector,
                new UploadRegisterAvatarApi(
                        contextProvider.get(),
                        urlCreatorProvider.get(),
                        xHttpParamsProcessorProvider.get(),
                        httpErrorProcessProxyProvider.get(),
                        handlerProvider.get()));
    }

    /**
     * Returns the factory typed as Factory, so callers depend only on get; the arguments keep the
     * constructor's order.
     */
    public static Factory<UploadRegisterAvatarApi> create(
            MembersInjector<UploadRegisterAvatarApi> uploadRegisterAvatarApiMembersInjector,
            Provider<Context> contextProvider,
            Provider<UrlCreator> urlCreatorProvider,
            Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
            Provider<Handler> handlerProvider) {
        return new UploadRegisterAvatarApi_Factory(
                uploadRegisterAvatarApiMembersInjector,
                contextProvider,
                urlCreatorProvider,
                xHttpParamsProcessorProvider,
                httpErrorProcessProxyProvider,
                handlerProvider);
    }
}
