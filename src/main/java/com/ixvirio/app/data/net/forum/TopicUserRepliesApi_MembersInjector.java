/*
 * Writes the Gson and AppSettingsRepository fields into an existing TopicUserRepliesApi through
 * BaseApi_MembersInjector, which handles the base-class fields. create() wraps the two providers,
 * and each injectMembers call takes one fresh value from each.
 */
package com.ixvirio.app.data.net.forum;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicUserRepliesApi_MembersInjector implements MembersInjector<TopicUserRepliesApi> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public TopicUserRepliesApi_MembersInjector(Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    public static MembersInjector<TopicUserRepliesApi> create(Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new TopicUserRepliesApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
    }

    @Override
    public void injectMembers(TopicUserRepliesApi instance) {
        // Gson goes in before AppSettingsRepository, matching provideInstance, so an instance
        // injected this way ends up like one the factory builds.
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    }
}
