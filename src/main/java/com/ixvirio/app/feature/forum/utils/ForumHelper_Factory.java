/*
 * Dagger factory that builds ForumHelper from providers of its three dependencies. get builds a
 * new instance on each call by reading every provider, create wraps a set of providers, and
 * newForumHelper builds directly from ready instances.
 */
package com.ixvirio.app.feature.forum.utils;

import com.google.gson.Gson;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.repository.ForumUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumHelper_Factory implements Factory<ForumHelper> {
    private final Provider<ForumUserRepository> forumUserRepositoryProvider;
    private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;
    private final Provider<Gson> gsonProvider;

    public ForumHelper_Factory(Provider<ForumUserRepository> forumUserRepositoryProvider, Provider<AppSettingsRepository> appSettingsRepositoryProvider, Provider<Gson> gsonProvider) {
        this.forumUserRepositoryProvider = forumUserRepositoryProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ForumHelper get() {
        // Nothing is cached here: each get call reads the providers again and returns a fresh
        // ForumHelper.
        return provideInstance(forumUserRepositoryProvider, appSettingsRepositoryProvider, gsonProvider);
    }

    public static ForumHelper provideInstance(Provider<ForumUserRepository> forumUserRepositoryProvider, Provider<AppSettingsRepository> appSettingsRepositoryProvider, Provider<Gson> gsonProvider) {
        // Providers are read in the same order as the constructor arguments.
        return new ForumHelper(forumUserRepositoryProvider.get(), appSettingsRepositoryProvider.get(), gsonProvider.get());
    }

    public static ForumHelper_Factory create(Provider<ForumUserRepository> forumUserRepositoryProvider, Provider<AppSettingsRepository> appSettingsRepositoryProvider, Provider<Gson> gsonProvider) {
        return new ForumHelper_Factory(forumUserRepositoryProvider, appSettingsRepositoryProvider, gsonProvider);
    }

    public static ForumHelper newForumHelper(ForumUserRepository forumUserRepository, AppSettingsRepository appSettingsRepository, Gson gson) {
        return new ForumHelper(forumUserRepository, appSettingsRepository, gson);
    }
}
