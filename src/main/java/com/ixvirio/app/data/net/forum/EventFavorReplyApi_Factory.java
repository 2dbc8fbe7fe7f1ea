/*
 * Builds EventFavorReplyApi instances in two stages. First the constructor gets a Context, a
 * XeaHttpParamsProcessor and a HttpErrorProcessProxy from their providers. Then
 * BaseApi_MembersInjector writes the Gson and AppSettingsRepository fields that live on the base
 * API class. Both get() and provideInstance read every provider on each call and return a new
 * object. create only stores providers. newEventFavorReplyApi skips the field stage completely.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventFavorReplyApi_Factory implements Factory<EventFavorReplyApi> {
    /**
     * Only provider references are kept. Nothing is resolved when the factory is constructed.
     */
    private final Provider<Context> contextProvider;
    private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;
    private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public EventFavorReplyApi_Factory(Provider<Context> contextProvider,
                                      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
                                      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
                                      Provider<Gson> mGsonProvider,
                                      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.xeaHttpParamsProcessorProvider = xeaHttpParamsProcessorProvider;
        this.httpErrorProcessProxyProvider = httpErrorProcessProxyProvider;
        this.mGsonProvider = mGsonProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    @Override
    public EventFavorReplyApi get() {
        // Sends all construction through the static provideInstance, so the factory and static
        // callers build instances the same way.
        return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
    }

    public static EventFavorReplyApi provideInstance(Provider<Context> contextProvider,
                                                     Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
                                                     Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
                                                     Provider<Gson> mGsonProvider,
                                                     Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        // Constructor arguments are resolved first. The field stage below needs this instance to
        // exist.
        EventFavorReplyApi instance =
                new EventFavorReplyApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
        // Writes the two base-class fields. Each one takes a single value from its provider.
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Packages the providers into a factory. None of them is called yet.
     */
    public static EventFavorReplyApi_Factory create(Provider<Context> contextProvider,
                                                    Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
                                                    Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
                                                    Provider<Gson> mGsonProvider,
                                                    Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new EventFavorReplyApi_Factory(
                contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
    }

    /**
     * Builds with the constructor only, so the Gson and AppSettingsRepository fields are not set
     * by this path. EventFavorReplyApi_MembersInjector can fill them in later.
     */
    public static EventFavorReplyApi newEventFavorReplyApi(Context context,
                                                           XeaHttpParamsProcessor xeaHttpParamsProcessor,
                                                           HttpErrorProcessProxy httpErrorProcessProxy) {
        return new EventFavorReplyApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }
}
