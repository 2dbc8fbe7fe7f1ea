/*
 * Builds GoToSleepApi instances for Dagger from five Providers: three feed the constructor and two
 * feed the Gson and AppSettingsRepository fields inherited from the base class. Each get call
 * resolves all five, returns a new object, and injects fields only after construction.
 * newGoToSleepApi builds the object without any field injection.
 */
package com.ixvirio.app.data.net.base;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoToSleepApi_Factory implements Factory<GoToSleepApi> {
    /**
     * The first three Providers are constructor inputs; the last two are for the inherited
     * injected fields.
     */
    private final Provider<Context> contextProvider;

    private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

    private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public GoToSleepApi_Factory(Provider<Context> contextProvider,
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
    public GoToSleepApi get() {
        return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider,
                mGsonProvider, mAppSettingsRepositoryProvider);
    }


    /**
     * Static twin of get: it pulls one value from each Provider, constructs the object, then
     * injects the two base-class fields through BaseApi_MembersInjector.
     */
    public static GoToSleepApi provideInstance(Provider<Context> contextProvider,
                                               Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
                                               Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
                                               Provider<Gson> mGsonProvider,
                                               Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        GoToSleepApi instance = new GoToSleepApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(),
                httpErrorProcessProxyProvider.get());
        // Must come after construction because the targets are fields of the built instance.
        // GoToSleepApi declares no injected fields of its own, so nothing further is set.
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Only stores the Providers; nothing is resolved until get.
     */
    public static GoToSleepApi_Factory create(Provider<Context> contextProvider,
                                              Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
                                              Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
                                              Provider<Gson> mGsonProvider,
                                              Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new GoToSleepApi_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider,
                mGsonProvider, mAppSettingsRepositoryProvider);
    }

    /**
     * Passes constructor arguments only, so the returned object lacks its base-class fields until
     * GoToSleepApi_MembersInjector or a similar step fills them.
     */
    public static GoToSleepApi newGoToSleepApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor,
                                               HttpErrorProcessProxy httpErrorProcessProxy) {
        return new GoToSleepApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }
}
