/*
 * Dagger factory for ProfileApi that keeps one Provider for each of five dependencies. Three
 * dependencies feed the constructor, and two are set on the base class afterwards. Providers are
 * only called inside get or provideInstance, so each get builds a new ProfileApi and asks every
 * provider once.
 */
package com.ixvirio.app.data.net.single;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileApi_Factory implements Factory<ProfileApi> {
    private final Provider<Context> contextProvider;

    private final Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider;

    private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    /**
     * Only stores the providers. Nothing is resolved until get is called.
     */
    public ProfileApi_Factory(
            Provider<Context> contextProvider,
            Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.xHttpParamsProcessorProvider = xHttpParamsProcessorProvider;
        this.httpErrorProcessProxyProvider = httpErrorProcessProxyProvider;
        this.mGsonProvider = mGsonProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    @Override
    public ProfileApi get() {
        return provideInstance(contextProvider, xHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
    }

    public static ProfileApi provideInstance(
            Provider<Context> contextProvider,
            Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        // The constructor takes three of the five values. mGson and mAppSettingsRepository are set
        // only afterwards, so the constructor cannot use them.
        ProfileApi instance = new ProfileApi(contextProvider.get(), xHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
        // This must run before updateAvatar or updateSingleInfo, which serialize with mGson.
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Static entry point equivalent to the constructor. It wraps the providers without calling
     * them.
     */
    public static ProfileApi_Factory create(
            Provider<Context> contextProvider,
            Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new ProfileApi_Factory(contextProvider, xHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
    }

    /**
     * Builds through the constructor alone, with no member injection. A caller must still set
     * mGson and mAppSettingsRepository, for example with ProfileApi_MembersInjector, before the
     * write methods run.
     */
    public static ProfileApi newProfileApi(Context context, XHttpParamsProcessor xHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        return new ProfileApi(context, xHttpParamsProcessor, httpErrorProcessProxy);
    }
}
