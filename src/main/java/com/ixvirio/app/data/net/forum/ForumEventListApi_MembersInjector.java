/*
 * Fills the Gson and AppSettingsRepository fields of an already constructed ForumEventListApi from
 * two stored providers, forwarding each value to BaseApi_MembersInjector. It is the counterpart to
 * construction routes, such as ForumEventListApi_Factory.newForumEventListApi, that skip field
 * injection.
 */
package com.ixvirio.app.data.net.forum;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumEventListApi_MembersInjector implements MembersInjector<ForumEventListApi> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public ForumEventListApi_MembersInjector(
            Provider<Gson> mGsonProvider,
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    /**
     * Only stores the providers; values are read when injectMembers runs.
     */
    public static MembersInjector<ForumEventListApi> create(Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
        return new ForumEventListApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
    }

    @Override
    public void injectMembers(ForumEventListApi instance) {
        // Providers are read on every call, so repeated injection of one instance may swap in new
        // objects if the providers are unscoped.
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    }
}
