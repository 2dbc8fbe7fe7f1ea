/*
 * Builds ForumUpdateCountApi objects for Dagger from five providers. Three of them feed the
 * constructor, and two are set afterwards through BaseApi_MembersInjector. get hands off to the
 * static provideInstance, which resolves every provider on each call, so every get returns a new
 * instance. create only wraps the providers. newForumUpdateCountApi calls the constructor and
 * performs no member injection.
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
 * 更新计数Api的工厂类
 */
public final class ForumUpdateCountApi_Factory implements Factory<ForumUpdateCountApi> {
    /**
     * These providers are kept unresolved, so no dependency is created until an instance is
     * actually built.
     */
    private final Provider<Context> contextProvider;
    private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;
    private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public ForumUpdateCountApi_Factory(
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
    public ForumUpdateCountApi get() {
        // Nothing is cached here, so two calls give two separate objects unless something outside
        // this factory scopes it.
        return provideInstance(
            contextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            mGsonProvider,
            mAppSettingsRepositoryProvider);
    }

    public static ForumUpdateCountApi provideInstance(
        Provider<Context> contextProvider,
        Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
        Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
        Provider<Gson> mGsonProvider,
        Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        // The constructor runs first, so the Gson and AppSettingsRepository members are not yet
        // set while it executes, and constructor code cannot rely on them.
        ForumUpdateCountApi instance =
            new ForumUpdateCountApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
        // These two members are set after construction in the same order as in
        // ForumUpdateCountApi_MembersInjector, so both paths leave the instance set up alike.
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
        return instance;
    }

    public static ForumUpdateCountApi_Factory create(
        Provider<Context> contextProvider,
        Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
        Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
        Provider<Gson> mGsonProvider,
        Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        // The providers are stored without being called, so creating the factory builds no
        // dependencies.
        return new ForumUpdateCountApi_Factory(
            contextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            mGsonProvider,
            mAppSettingsRepositoryProvider);
    }

    /**
     * Only the constructor runs here, and Gson and AppSettingsRepository are not injected; a
     * caller that needs them must apply ForumUpdateCountApi_MembersInjector afterwards.
     */
    public static ForumUpdateCountApi newForumUpdateCountApi(
        Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        return new ForumUpdateCountApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }
}
