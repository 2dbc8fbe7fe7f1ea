/*
 * Supplies AlbumPostPresenter to the dependency graph by pulling a user config repository and a
 * Gson instance from its two providers and passing them to the constructor. get() builds a new
 * presenter on each call. Any activity scoping is left to whatever wraps this factory.
 */
package com.ixvirio.app.feature.photoalbum.presenter;

import com.google.gson.Gson;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumPostPresenter_Factory implements Factory<AlbumPostPresenter> {
    private final Provider<UserConfigRepository> userConfigRepositoryProvider;
    private final Provider<Gson> gsonProvider;

    public AlbumPostPresenter_Factory(Provider<UserConfigRepository> userConfigRepositoryProvider, Provider<Gson> gsonProvider) {
        this.userConfigRepositoryProvider = userConfigRepositoryProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AlbumPostPresenter get() {
        return provideInstance(userConfigRepositoryProvider, gsonProvider);
    }

    public static AlbumPostPresenter provideInstance(Provider<UserConfigRepository> userConfigRepositoryProvider, Provider<Gson> gsonProvider) {
        // Both providers are asked on every call, so the presenter gets whatever instances they
        // hand out at that moment.
        return new AlbumPostPresenter(userConfigRepositoryProvider.get(), gsonProvider.get());
    }

    public static AlbumPostPresenter_Factory create(Provider<UserConfigRepository> userConfigRepositoryProvider, Provider<Gson> gsonProvider) {
        return new AlbumPostPresenter_Factory(userConfigRepositoryProvider, gsonProvider);
    }

    /**
     * Builds a presenter from values already in hand, skipping the providers.
     */
    public static AlbumPostPresenter newAlbumPostPresenter(UserConfigRepository userConfigRepository, Gson gson) {
        return new AlbumPostPresenter(userConfigRepository, gson);
    }
}
