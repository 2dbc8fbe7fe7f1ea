/*
 * Builds ready-to-use ForumEventApi objects for Dagger. The constructor only stores five
 * providers. get() hands them to the static provideInstance, which pulls the three constructor
 * arguments, constructs the API, and then sets its Gson and AppSettingsRepository fields through
 * BaseApi_MembersInjector. Every get() call queries all five providers again, so whether two
 * results share dependencies depends entirely on the providers passed in. newForumEventApi is a
 * second way to build the API: it runs only the constructor and leaves the two injected fields for
 * a members injector to fill.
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

public final class ForumEventApi_Factory implements Factory<ForumEventApi> {
    /**
     * Suppliers of the three constructor arguments; each is asked once for every instance
     * produced.
     */
    private final Provider<Context> contextProvider;

    private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

    private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

    /**
     * Suppliers of the two fields that are assigned after construction via BaseApi_MembersInjector
     * rather than passed to the constructor.
     */
    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public ForumEventApi_Factory(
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
    public ForumEventApi get() {
        // Delegating to the static builder means a factory get() and a direct provideInstance call
        // with the same providers wire objects the same way.
        return provideInstance(
                contextProvider,
                xeaHttpParamsProcessorProvider,
                httpErrorProcessProxyProvider,
                mGsonProvider,
                mAppSettingsRepositoryProvider);
    }

    public static ForumEventApi provideInstance(
            Provider<Context> contextProvider,
            Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        // The object must exist before the two field injections below can run; without those
        // steps, mGson and mAppSettingsRepository would not receive the provider values.
        ForumEventApi instance = new ForumEventApi(
                contextProvider.get(),
                xeaHttpParamsProcessorProvider.get(),
                httpErrorProcessProxyProvider.get());
        BaseApi_MembersInjector.injectMGson(
                instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(
                instance, mAppSettingsRepositoryProvider.get());
        return instance;
    }

    public static ForumEventApi_Factory create(
            Provider<Context> contextProvider,
            Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        // Static entry point for wiring: it keeps the providers without calling them, so no
        // dependency is created until get() runs.
        return new ForumEventApi_Factory(
                contextProvider,
                xeaHttpParamsProcessorProvider,
                httpErrorProcessProxyProvider,
                mGsonProvider,
                mAppSettingsRepositoryProvider);
    }

    /**
     * Runs the constructor alone, so mGson and mAppSettingsRepository stay as the constructor left
     * them until something such as ForumEventApi_MembersInjector sets them.
     */
    public static ForumEventApi newForumEventApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        return new ForumEventApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }
}
