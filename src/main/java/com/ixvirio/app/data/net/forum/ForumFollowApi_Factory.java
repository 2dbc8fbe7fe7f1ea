/*
 * Builds ForumFollowApi instances for Dagger from five stored providers. get() calls the static
 * provideInstance, which fetches the context, parameter processor and error proxy to run the
 * constructor. It then injects the Gson and AppSettingsRepository fields through
 * BaseApi_MembersInjector. The providers are queried on each get(), so instances share
 * dependencies only when the providers do. newForumFollowApi skips the field injection and relies
 * on ForumFollowApi_MembersInjector or similar to finish the object.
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

public final class ForumFollowApi_Factory implements Factory<ForumFollowApi> {
    /**
     * One of three providers whose values are constructor arguments; each is consulted once for
     * every instance built.
     */
    private final Provider<Context> contextProvider;

    private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

    private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

    /**
     * These two providers feed fields assigned after construction rather than constructor
     * parameters.
     */
    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public ForumFollowApi_Factory(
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
    public ForumFollowApi get() {
        // Routing through provideInstance keeps one wiring path for both factory use and direct
        // static calls.
        return provideInstance(
                contextProvider,
                xeaHttpParamsProcessorProvider,
                httpErrorProcessProxyProvider,
                mGsonProvider,
                mAppSettingsRepositoryProvider);
    }

    public static ForumFollowApi provideInstance(
            Provider<Context> contextProvider,
            Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        // The instance has to exist before its fields can be injected; without the two calls after
        // it, the Gson and settings fields would not receive provider values.
        ForumFollowApi instance = new ForumFollowApi(
                contextProvider.get(),
                xeaHttpParamsProcessorProvider.get(),
                httpErrorProcessProxyProvider.get());
        BaseApi_MembersInjector.injectMGson(
                instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(
                instance, mAppSettingsRepositoryProvider.get());
        return instance;
    }

    public static ForumFollowApi_Factory create(
            Provider<Context> contextProvider,
            Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        // The providers are stored uncalled, so no dependency is built until get().
        return new ForumFollowApi_Factory(
                contextProvider,
                xeaHttpParamsProcessorProvider,
                httpErrorProcessProxyProvider,
                mGsonProvider,
                mAppSettingsRepositoryProvider);
    }

    /**
     * Runs only the constructor; the Gson and settings fields still need injecting before the API
     * is complete.
     */
    public static ForumFollowApi newForumFollowApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        return new ForumFollowApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }
}
