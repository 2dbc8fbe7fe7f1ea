/*
 * Sets the Gson and AppSettingsRepository members on an existing ForumUserInfoApi, the same
 * post-construction steps that ForumUserInfoApi_Factory applies.
 */
package com.ixvirio.app.data.net.forum;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumUserInfoApi_MembersInjector implements MembersInjector<ForumUserInfoApi> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public ForumUserInfoApi_MembersInjector(Provider<Gson> mGsonProvider,
                                               Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    @Override
    public void injectMembers(ForumUserInfoApi instance) {
        // Both providers are queried on every call, with Gson injected before the repository.
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    }

    /**
     * The providers are only wrapped here and are not resolved until injectMembers is called.
     */
    public static MembersInjector<ForumUserInfoApi> create(Provider<Gson> mGsonProvider,
                                                              Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new ForumUserInfoApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
    }

}
