/*
 * Creates FaceCollectionApi instances for Dagger. get and provideInstance call the three-argument
 * constructor with values from the context, params-processor and error-proxy providers. They then
 * fill the inherited mGson and mAppSettingsRepository fields through BaseApi_MembersInjector.
 * Because field injection comes after construction, those two fields are unset while the
 * constructor runs. Each get call builds a new instance, and nothing is cached here.
 */
package com.ixvirio.app.data.net.face;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceCollectionApi_Factory implements Factory<FaceCollectionApi> {
    private final Provider<Context> contextProvider;

    private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

    private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

    /**
     * Supplies the Gson set after construction, which getFaceCollectionList needs to parse the
     * list.
     */
    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public FaceCollectionApi_Factory(
        Provider<Context> contextProvider,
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
    public FaceCollectionApi get() {
        return provideInstance(
                contextProvider,
                xeaHttpParamsProcessorProvider,
                httpErrorProcessProxyProvider,
                mGsonProvider,
                mAppSettingsRepositoryProvider);
    }

    /**
     * Static form of get that can be used without a factory object, calling each provider's get
     * once per instance built.
     */
    public static FaceCollectionApi provideInstance(
            Provider<Context> contextProvider,
            Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        FaceCollectionApi instance =
                new FaceCollectionApi(
                        contextProvider.get(),
                        xeaHttpParamsProcessorProvider.get(),
                        httpErrorProcessProxyProvider.get());
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(
                instance, mAppSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Only stores the providers, and nothing is built until get is called.
     */
    public static FaceCollectionApi_Factory create(
            Provider<Context> contextProvider,
            Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new FaceCollectionApi_Factory(
                contextProvider,
                xeaHttpParamsProcessorProvider,
                httpErrorProcessProxyProvider,
                mGsonProvider,
                mAppSettingsRepositoryProvider);
    }

    /**
     * Constructs without field injection, so mGson and mAppSettingsRepository stay unset until a
     * members injector such as FaceCollectionApi_MembersInjector fills them.
     */
    public static FaceCollectionApi newFaceCollectionApi(
            Context context,
            XeaHttpParamsProcessor httpParamsProcessor,
            HttpErrorProcessProxy httpErrorProcessProxy) {
        return new FaceCollectionApi(context, httpParamsProcessor, httpErrorProcessProxy);
    }
}
