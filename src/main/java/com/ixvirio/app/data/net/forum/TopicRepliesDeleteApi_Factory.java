/*
 * Builds TopicRepliesDeleteApi objects for Dagger's object graph. Each get() call goes through
 * provideInstance, which reads every stored provider once. It passes the first three results to
 * the constructor, then sets the Gson and AppSettingsRepository fields through
 * BaseApi_MembersInjector. create() is the static way to wrap a set of providers in a factory, and
 * newTopicRepliesDeleteApi builds an instance from ready values without the field step.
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

public final class TopicRepliesDeleteApi_Factory implements Factory<TopicRepliesDeleteApi> {
    /**
     * Providers are kept instead of values, so dependencies are looked up when get() runs, once
     * per call, and not when the factory is built.
     */
    private final Provider<Context> contextProvider;

    private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

    private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public TopicRepliesDeleteApi_Factory(Provider<Context> contextProvider,
                                         Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider, Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider, Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.xeaHttpParamsProcessorProvider = xeaHttpParamsProcessorProvider;
        this.httpErrorProcessProxyProvider = httpErrorProcessProxyProvider;
        this.mGsonProvider = mGsonProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    @Override
    public TopicRepliesDeleteApi get() {
        // Nothing is cached in this class, so every call returns a new TopicRepliesDeleteApi,
        // though the providers may hand back shared dependencies.
        return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
    }

    public static TopicRepliesDeleteApi provideInstance(
            Provider<Context> contextProvider,
            Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        // Construction has to come first because the two field injections below write into this
        // existing instance.
        TopicRepliesDeleteApi instance = new TopicRepliesDeleteApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
        return instance;
    }

    public static TopicRepliesDeleteApi_Factory create(
            Provider<Context> contextProvider,
            Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new TopicRepliesDeleteApi_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
    }

    /**
     * Only the constructor arguments are used here, so the Gson and AppSettingsRepository fields
     * that provideInstance sets are left untouched.
     */
    public static TopicRepliesDeleteApi newTopicRepliesDeleteApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        return new TopicRepliesDeleteApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }
}
