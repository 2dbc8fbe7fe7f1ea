/*
 * Makes TopicUserRepliesApi objects for Dagger. The five providers given to the constructor are
 * read only inside provideInstance, one get() each per call. Three of them feed the
 * TopicUserRepliesApi constructor, and the other two fill the Gson and AppSettingsRepository
 * fields through BaseApi_MembersInjector after construction. create() wraps providers in a new
 * factory, and newTopicUserRepliesApi returns a constructor-only instance.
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

public final class TopicUserRepliesApi_Factory implements Factory<TopicUserRepliesApi> {
    /**
     * Holding providers defers each lookup until an instance is actually requested, and lets every
     * request see whatever the provider returns at that time.
     */
    private final Provider<Context> contextProvider;

    private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

    private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public TopicUserRepliesApi_Factory(Provider<Context> contextProvider,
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
    public TopicUserRepliesApi get() {
        // A fresh TopicUserRepliesApi comes back from every call, because the factory stores no
        // instance of its own.
        return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
    }

    public static TopicUserRepliesApi provideInstance(
            Provider<Context> contextProvider,
            Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        // Constructing first is required because the injections on the next two lines need a live
        // instance to write the fields into.
        TopicUserRepliesApi instance = new TopicUserRepliesApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
        return instance;
    }

    public static TopicUserRepliesApi_Factory create(
            Provider<Context> contextProvider,
            Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
            Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new TopicUserRepliesApi_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
    }

    /**
     * Because this path leaves out the field injections, the Gson used by getUserTopicReplies is
     * not set here.
     */
    public static TopicUserRepliesApi newTopicUserRepliesApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        return new TopicUserRepliesApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }
}
