/*
 * Completes an existing ForumFollowApi by setting its Gson and AppSettingsRepository fields from
 * two stored providers, forwarding each value to BaseApi_MembersInjector. It pairs with
 * construction paths, such as ForumFollowApi_Factory.newForumFollowApi, that leave those fields
 * unset.
 */
package com.ixvirio.app.data.net.forum;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumFollowApi_MembersInjector implements MembersInjector<ForumFollowApi> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public ForumFollowApi_MembersInjector(
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    /**
     * Keeps the providers without calling them; values are read only in injectMembers.
     */
    public static MembersInjector<ForumFollowApi> create(Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new ForumFollowApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
    }

    @Override
    public void injectMembers(ForumFollowApi instance) {
        // Providers are read anew on each call, so injecting the same object twice may replace its
        // fields when they are unscoped.
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    }
}
