/*
 * Supplies EventRepliesApi instances. It resolves Context, XeaHttpParamsProcessor and
 * HttpErrorProcessProxy for the constructor, then sets the Gson and AppSettingsRepository fields
 * through BaseApi_MembersInjector. The Gson field matters here because EventRepliesApi parses its
 * response with mGson. Each get() or provideInstance call reads all five providers and builds a
 * new object. newEventRepliesApi runs the constructor alone, without that field stage.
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

public final class EventRepliesApi_Factory implements Factory<EventRepliesApi> {
    /**
     * Providers are held unresolved until an instance is requested.
     */
    private final Provider<Context> contextProvider;
    private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;
    private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public EventRepliesApi_Factory(Provider<Context> contextProvider,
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
    public EventRepliesApi get() {
        // Hands off to the static builder so that every instance gets the same constructor and
        // field steps.
        return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
    }

    public static EventRepliesApi provideInstance(Provider<Context> contextProvider,
                                                  Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
                                                  Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
                                                  Provider<Gson> mGsonProvider,
                                                  Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        // The constructor is called first, and the two field injections need the result.
        EventRepliesApi instance =
                new EventRepliesApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
        // Sets mGson, which EventRepliesApi needs to parse a successful response, and then the
        // settings repository.
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Creates a factory from the providers without calling any of them.
     */
    public static EventRepliesApi_Factory create(Provider<Context> contextProvider,
                                                 Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
                                                 Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
                                                 Provider<Gson> mGsonProvider,
                                                 Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new EventRepliesApi_Factory(
                contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
    }

    /**
     * Constructor only. mGson is not set by this path, so a successful response cannot be parsed
     * until something such as field injection sets it.
     */
    public static EventRepliesApi newEventRepliesApi(Context context,
                                                     XeaHttpParamsProcessor xeaHttpParamsProcessor,
                                                     HttpErrorProcessProxy httpErrorProcessProxy) {
        return new EventRepliesApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }
}
