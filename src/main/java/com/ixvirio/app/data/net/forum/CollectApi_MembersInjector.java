/*
 * Sets the two base-class fields, Gson and AppSettingsRepository, on a CollectApi that already
 * exists. On each injectMembers call it reads one value from each provider and passes it to
 * BaseApi_MembersInjector. These are the same field steps that CollectApi_Factory.provideInstance
 * runs after the constructor.
 */
package com.ixvirio.app.data.net.forum;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectApi_MembersInjector implements MembersInjector<CollectApi> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public CollectApi_MembersInjector(Provider<Gson> mGsonProvider,
                                      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    public static MembersInjector<CollectApi> create(Provider<Gson> mGsonProvider,
                                                     Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new CollectApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
    }

    /**
     * The providers are read again on each call, so injecting the same instance twice can replace
     * its fields with whatever the providers return then.
     */
    @Override
    public void injectMembers(CollectApi instance) {
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    }
}
