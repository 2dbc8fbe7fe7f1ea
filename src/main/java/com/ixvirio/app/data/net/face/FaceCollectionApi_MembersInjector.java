/*
 * Fills the Gson and AppSettingsRepository fields that FaceCollectionApi inherits from BaseApi on
 * an instance that is already built. It does this by passing each provider's current value to
 * BaseApi_MembersInjector.
 */
package com.ixvirio.app.data.net.face;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceCollectionApi_MembersInjector implements MembersInjector<FaceCollectionApi> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public FaceCollectionApi_MembersInjector(
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    public static MembersInjector<FaceCollectionApi> create(Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new FaceCollectionApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
    }

    /**
     * Calls each provider's get on every injection, so repeated calls can set new objects when the
     * providers are not scoped.
     */
    @Override
    public void injectMembers(FaceCollectionApi instance) {
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    }
}
