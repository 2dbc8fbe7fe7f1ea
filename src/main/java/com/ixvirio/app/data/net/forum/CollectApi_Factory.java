/*
 * Builds CollectApi instances for Dagger. The three constructor arguments come from providers, and
 * then BaseApi_MembersInjector sets the Gson and AppSettingsRepository fields held by the base
 * class. get() hands off to the static provideInstance, so every get() reads all five providers
 * again and builds a new CollectApi. create wraps five providers in a factory without reading any
 * of them. newCollectApi runs only the constructor.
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

public final class CollectApi_Factory implements Factory<CollectApi> {
    /**
     * The providers are stored, not resolved. No dependency is fetched until get() or
     * provideInstance runs.
     */
    private final Provider<Context> contextProvider;
    private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;
    private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public CollectApi_Factory(Provider<Context> contextProvider,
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
    public CollectApi get() {
        // The factory's own get() and outside callers that hold only providers share one build
        // path through this static method.
        return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
    }

    public static CollectApi provideInstance(Provider<Context> contextProvider,
                                             Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
                                             Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
                                             Provider<Gson> mGsonProvider,
                                             Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        // The constructor runs first. Field injection needs an existing object, so it has to come
        // after.
        CollectApi instance =
                new CollectApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
        // These two calls fill the base-class fields that the constructor does not take. They read
        // one value from each of the last two providers.
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Builds a factory around the given providers. No provider is called here.
     */
    public static CollectApi_Factory create(Provider<Context> contextProvider,
                                            Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
                                            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
                                            Provider<Gson> mGsonProvider,
                                            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new CollectApi_Factory(
                contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
    }

    /**
     * Runs the constructor only. An instance made here does not get its Gson and
     * AppSettingsRepository fields from this method, and needs something like
     * CollectApi_MembersInjector to set them.
     */
    public static CollectApi newCollectApi(Context context,
                                           XeaHttpParamsProcessor xeaHttpParamsProcessor,
                                           HttpErrorProcessProxy httpErrorProcessProxy) {
        return new CollectApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }
}
