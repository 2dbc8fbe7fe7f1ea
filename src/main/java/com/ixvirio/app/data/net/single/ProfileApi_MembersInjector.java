/*
 * Sets the Gson and AppSettingsRepository on an already built ProfileApi by delegating to
 * BaseApi_MembersInjector. This is the same step ProfileApi_Factory.provideInstance performs after
 * construction.
 */
package com.ixvirio.app.data.net.single;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileApi_MembersInjector implements MembersInjector<ProfileApi> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public ProfileApi_MembersInjector(
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    public static MembersInjector<ProfileApi> create(
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new ProfileApi_MembersInjector(
                mGsonProvider, mAppSettingsRepositoryProvider);
    }

    /**
     * Reads both providers on every call, so whether instances share one Gson depends on the
     * providers' scope.
     */
    @Override
    public void injectMembers(ProfileApi instance) {
        BaseApi_MembersInjector.injectMGson(
                instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(
                instance, mAppSettingsRepositoryProvider.get());
    }
}
