/*
 * Produces ForumEventListApi objects for Dagger. It keeps five providers: three for constructor
 * arguments and two for fields that are injected afterwards. get() forwards them to the static
 * provideInstance, which constructs the API and then assigns Gson and AppSettingsRepository via
 * BaseApi_MembersInjector, in that order. Because the providers are queried on every get(),
 * sharing between results depends on how they are scoped. create wraps the providers without
 * invoking them, while newForumEventListApi builds through the constructor only and leaves the two
 * injected fields unset.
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

public final class ForumEventListApi_Factory implements Factory<ForumEventListApi> {
    /**
     * Provider of the constructor's first three arguments together with the next two fields; each
     * is called once for each object produced.
     */
    private final Provider<Context> contextProvider;

    private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

    private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

    /**
     * Values for these two providers are not constructor arguments; they are assigned to the
     * finished object through BaseApi_MembersInjector.
     */
    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public ForumEventListApi_Factory(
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
    public ForumEventListApi get() {
        // Factory calls and direct calls to provideInstance share one construction path, so both
        // wire the API identically.
        return provideInstance(
                contextProvider,
                xeaHttpParamsProcessorProvider,
                httpErrorProcessProxyProvider,
                mGsonProvider,
                mAppSettingsRepositoryProvider);
    }

    public static ForumEventListApi provideInstance(
            Provider<Context> contextProvider,
            Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        // Construction must come first because the injector calls below need an existing object;
        // dropping them would leave mGson unset, and getEventList relies on it for parsing.
        ForumEventListApi instance = new ForumEventListApi(
                contextProvider.get(),
                xeaHttpParamsProcessorProvider.get(),
                httpErrorProcessProxyProvider.get());
        BaseApi_MembersInjector.injectMGson(
                instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(
                instance, mAppSettingsRepositoryProvider.get());
        return instance;
    }

    public static ForumEventListApi_Factory create(
            Provider<Context> contextProvider,
            Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        // Creating the factory calls none of the providers; dependencies are only resolved when
        // get() runs.
        return new ForumEventListApi_Factory(
                contextProvider,
                xeaHttpParamsProcessorProvider,
                httpErrorProcessProxyProvider,
                mGsonProvider,
                mAppSettingsRepositoryProvider);
    }

    /**
     * Constructor-only path: the Gson and settings fields are not injected here, so callers must
     * complete them, for example with ForumEventListApi_MembersInjector.
     */
    public static ForumEventListApi newForumEventListApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        return new ForumEventListApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }
}
