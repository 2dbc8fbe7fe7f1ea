/*
 * Sets the Gson and AppSettingsRepository fields that GoToSleepApi inherits, on an instance built
 * elsewhere, by handing a value from each Provider to BaseApi_MembersInjector.
 */
package com.ixvirio.app.data.net.base;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoToSleepApi_MembersInjector implements MembersInjector<GoToSleepApi> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public GoToSleepApi_MembersInjector(Provider<Gson> mGsonProvider,
                                        Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {

        this.mGsonProvider = mGsonProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    /**
     * Typed as the MembersInjector interface; neither Provider is resolved until injectMembers
     * runs.
     */
    public static MembersInjector<GoToSleepApi> create(Provider<Gson> mGsonProvider,
                                                       Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new GoToSleepApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
    }

    @Override
    public void injectMembers(GoToSleepApi instance) {
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    }
}
