/*
 * Fills in the two fields that AlbumApi inherits from its base class, a Gson and an
 * AppSettingsRepository, on an instance that already exists. It asks each Provider for a value on
 * every injectMembers call and hands both values to BaseApi_MembersInjector, which does the
 * assignments.
 */
package com.ixvirio.app.data.net.apps;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumApi_MembersInjector implements MembersInjector<AlbumApi> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public AlbumApi_MembersInjector(Provider<Gson> mGsonProvider,
                                    Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {

        this.mGsonProvider = mGsonProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    /**
     * Same as calling the constructor, but typed as the MembersInjector interface; no Provider is
     * resolved until injectMembers runs.
     */
    public static MembersInjector<AlbumApi> create(Provider<Gson> mGsonProvider,
                                                   Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new AlbumApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
    }

    @Override
    public void injectMembers(AlbumApi instance) {
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    }
}
