/*
 * Fills the Gson and AppSettingsRepository fields on an EventFavorReplyApi that has already been
 * built. On each injectMembers call it reads both providers once and hands the values to
 * BaseApi_MembersInjector. These are the same two steps that
 * EventFavorReplyApi_Factory.provideInstance runs after constructing.
 */
package com.ixvirio.app.data.net.forum;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventFavorReplyApi_MembersInjector implements MembersInjector<EventFavorReplyApi> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public EventFavorReplyApi_MembersInjector(Provider<Gson> mGsonProvider,
                                              Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    public static MembersInjector<EventFavorReplyApi> create(Provider<Gson> mGsonProvider,
                                                             Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new EventFavorReplyApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
    }

    /**
     * Every call reads the providers again, so repeating it on one instance can swap in different
     * Gson or settings objects if the providers return different ones.
     */
    @Override
    public void injectMembers(EventFavorReplyApi instance) {
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    }
}
