/*
 * Sets the two post-construction fields of an existing ForumEventApi, Gson and
 * AppSettingsRepository, by reading its stored providers and forwarding each value to
 * BaseApi_MembersInjector. It complements construction paths that skip field injection, such as
 * ForumEventApi_Factory.newForumEventApi.
 */
package com.ixvirio.app.data.net.forum;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumEventApi_MembersInjector implements MembersInjector<ForumEventApi> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public ForumEventApi_MembersInjector(
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    /**
     * Stores the providers only; nothing is fetched until injectMembers is called.
     */
    public static MembersInjector<ForumEventApi> create(Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new ForumEventApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
    }

    @Override
    public void injectMembers(ForumEventApi instance) {
        // Each call reads the providers afresh, so injecting the same instance twice can replace
        // its fields with different objects when the providers are unscoped.
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    }
}
