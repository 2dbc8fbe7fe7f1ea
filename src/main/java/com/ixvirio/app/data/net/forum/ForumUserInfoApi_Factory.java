/*
 * Builds ForumUserInfoApi objects for Dagger. The constructor receives Context,
 * XeaHttpParamsProcessor and HttpErrorProcessProxy, and BaseApi_MembersInjector then sets Gson and
 * AppSettingsRepository on the new object. get delegates to provideInstance, which calls every
 * provider on each call, so no instance is shared. create stores providers, and
 * newForumUserInfoApi calls the constructor without the member injection.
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

/**
 * 用户信息Api的工厂类
 */
public final class ForumUserInfoApi_Factory implements Factory<ForumUserInfoApi> {
    /**
     * These providers are held as they were given and are only queried inside provideInstance.
     */
    private final Provider<Context> contextProvider;
    private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;
    private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public ForumUserInfoApi_Factory(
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
    public ForumUserInfoApi get() {
        // Each call yields a fresh object because provideInstance always runs the constructor.
        return provideInstance(
            contextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            mGsonProvider,
            mAppSettingsRepositoryProvider);
    }

    public static ForumUserInfoApi provideInstance(
        Provider<Context> contextProvider,
        Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
        Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
        Provider<Gson> mGsonProvider,
        Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        // Construction comes before member injection, so the injected Gson and
        // AppSettingsRepository are absent during the constructor body.
        ForumUserInfoApi instance =
            new ForumUserInfoApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
        // These members are injected in the same order that ForumUserInfoApi_MembersInjector uses,
        // keeping both paths consistent.
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
        return instance;
    }

    public static ForumUserInfoApi_Factory create(
        Provider<Context> contextProvider,
        Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
        Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
        Provider<Gson> mGsonProvider,
        Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        // No provider is called here, so building the factory creates no dependency.
        return new ForumUserInfoApi_Factory(
            contextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            mGsonProvider,
            mAppSettingsRepositoryProvider);
    }

    /**
     * This skips injecting Gson and AppSettingsRepository, so those members must be supplied
     * separately, for example through ForumUserInfoApi_MembersInjector.
     */
    public static ForumUserInfoApi newForumUserInfoApi(
        Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        return new ForumUserInfoApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }
}
