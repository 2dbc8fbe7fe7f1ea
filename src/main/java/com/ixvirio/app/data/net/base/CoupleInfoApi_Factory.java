/*
 * Builds fully wired CoupleInfoApi instances for Dagger. It keeps one Provider per dependency:
 * three for the constructor and three for fields. On each get call it pulls a value from every
 * Provider, constructs the object and then fills its fields. The inherited Gson and
 * AppSettingsRepository go in through BaseApi_MembersInjector, and the UserConfigRepository goes
 * in through CoupleInfoApi_MembersInjector. newCoupleInfoApi is the one path that skips field
 * injection.
 */
package com.ixvirio.app.data.net.base;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoupleInfoApi_Factory implements Factory<CoupleInfoApi> {
    /**
     * The first three Providers feed the CoupleInfoApi constructor; the last three feed injected
     * fields.
     */
    private final Provider<Context> contextProvider;

    private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

    private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

    public CoupleInfoApi_Factory(Provider<Context> contextProvider,
                                 Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
                                 Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
                                 Provider<Gson> mGsonProvider,
                                 Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
                                 Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.xeaHttpParamsProcessorProvider = xeaHttpParamsProcessorProvider;
        this.httpErrorProcessProxyProvider = httpErrorProcessProxyProvider;
        this.mGsonProvider = mGsonProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
        this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    }

    @Override
    public CoupleInfoApi get() {
        return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider,
                mGsonProvider, mAppSettingsRepositoryProvider, mUserConfigRepositoryProvider);
    }


    /**
     * Static form of get, usable without a factory object. Each Provider's get is called once per
     * invocation, in parameter order, so Providers that return new objects give this instance its
     * own dependencies.
     */
    public static CoupleInfoApi provideInstance(Provider<Context> contextProvider,
                                                Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
                                                Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
                                                Provider<Gson> mGsonProvider,
                                                Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
                                                Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
        CoupleInfoApi instance = new CoupleInfoApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(),
                httpErrorProcessProxyProvider.get());
        // Fields are assigned only after the constructor has run, so the constructor body cannot
        // rely on mGson, mAppSettingsRepository or mUserConfigRepository.
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
        // Without this line, getCoupleInfo would find no repository when a successful reply
        // carries last_update_ts.
        CoupleInfoApi_MembersInjector.injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
        return instance;
    }

    /**
     * Stores the Providers only; no dependency is resolved until get is called.
     */
    public static CoupleInfoApi_Factory create(Provider<Context> contextProvider,
                                               Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
                                               Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
                                               Provider<Gson> mGsonProvider,
                                               Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
                                               Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
        return new CoupleInfoApi_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider,
                mGsonProvider, mAppSettingsRepositoryProvider, mUserConfigRepositoryProvider);
    }

    /**
     * Passes only the three constructor arguments and injects no fields, so the caller must supply
     * Gson and both repositories, for example through CoupleInfoApi_MembersInjector, before
     * calling getCoupleInfo.
     */
    public static CoupleInfoApi newCoupleInfoApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor,
                                                 HttpErrorProcessProxy httpErrorProcessProxy) {
        return new CoupleInfoApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }
}
