/*
 * Fills the Gson and AppSettingsRepository fields of a TopicRepliesDeleteApi that has already been
 * constructed, for cases where construction happened outside the factory. Both writes go through
 * BaseApi_MembersInjector, and each injectMembers call reads each provider once.
 */
package com.ixvirio.app.data.net.forum;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicRepliesDeleteApi_MembersInjector implements MembersInjector<TopicRepliesDeleteApi> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public TopicRepliesDeleteApi_MembersInjector(Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    public static MembersInjector<TopicRepliesDeleteApi> create(Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new TopicRepliesDeleteApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
    }

    @Override
    public void injectMembers(TopicRepliesDeleteApi instance) {
        // Gson is set before AppSettingsRepository, the same order the factory's provideInstance
        // uses, so both paths leave an instance in the same state.
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    }
}
