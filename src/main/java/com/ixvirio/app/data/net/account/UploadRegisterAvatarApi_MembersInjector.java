/*
 * Dagger members injector for UploadRegisterAvatarApi. It holds providers for a Gson, an AppInfo
 * and an AppSettingsRepository, and injectMembers hands each one to the matching
 * BaseApi_MembersInjector helper. The shown factory calls it right after constructing the
 * instance.
 */
package com.ixvirio.app.data.net.account;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadRegisterAvatarApi_MembersInjector implements MembersInjector<UploadRegisterAvatarApi> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<AppInfo> mAppInfoProvider;
    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public UploadRegisterAvatarApi_MembersInjector(Provider<Gson> mGsonProvider, Provider<AppInfo> mAppInfoProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        // Enforced only when assertions are enabled.
        assert mGsonProvider != null;
        this.mGsonProvider = mGsonProvider;
        assert mAppInfoProvider != null;
        this.mAppInfoProvider = mAppInfoProvider;
        assert mAppSettingsRepositoryProvider != null;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    public static MembersInjector<UploadRegisterAvatarApi> create(Provider<Gson> mGsonProvider, Provider<AppInfo> mAppInfoProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new UploadRegisterAvatarApi_MembersInjector(mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider);
    }

    @Override
    public void injectMembers(UploadRegisterAvatarApi instance) {
        // A null instance fails at once with an explicit message rather than inside one of the
        // helpers.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers themselves, not their values, are passed to the helpers.
        BaseApi_MembersInjector.injectMGson(instance, this.mGsonProvider);
        BaseApi_MembersInjector.injectMAppInfo(instance, this.mAppInfoProvider);
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, this.mAppSettingsRepositoryProvider);
    }
}
