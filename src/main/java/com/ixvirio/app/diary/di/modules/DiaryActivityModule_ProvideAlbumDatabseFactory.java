/*
 * Supplies the AlbumDatabase binding by taking an AlbumDatabseImpl from its provider and passing
 * it through the module's provideAlbumDatabse method, then rejecting a null result. The instance
 * get and the static provideInstance share one path, so a graph can hold the factory object or
 * call the static helpers directly.
 */
package com.ixvirio.app.diary.di.modules;

import com.ixvirio.app.data.database.album.AlbumDatabase;
import com.ixvirio.app.data.database.album.impl.AlbumDatabseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiaryActivityModule_ProvideAlbumDatabseFactory implements Factory<AlbumDatabase> {
    private final DiaryActivityModule module;

    /**
     * This provider is asked for a value on every get call, not once at construction.
     */
    private final Provider<AlbumDatabseImpl> albumDatabseImplProvider;

    public DiaryActivityModule_ProvideAlbumDatabseFactory(
            DiaryActivityModule module, 
            Provider<AlbumDatabseImpl> albumDatabseImplProvider) {
        this.module = module;
        this.albumDatabseImplProvider = albumDatabseImplProvider;
    }

    @Override
    public AlbumDatabase get() {  
        return provideInstance(module, albumDatabseImplProvider);
    }

    public static AlbumDatabase provideInstance(
            DiaryActivityModule module, Provider<AlbumDatabseImpl> albumDatabseImplProvider) {
        // The implementation is resolved here rather than in the constructor, so it is not created
        // until an AlbumDatabase is actually requested.
        return proxyProvideAlbumDatabse(module, albumDatabseImplProvider.get());
    }

    public static DiaryActivityModule_ProvideAlbumDatabseFactory create(
            DiaryActivityModule module, Provider<AlbumDatabseImpl> albumDatabseImplProvider) {
        return new DiaryActivityModule_ProvideAlbumDatabseFactory(module, albumDatabseImplProvider);
    }

    public static AlbumDatabase proxyProvideAlbumDatabse(
            DiaryActivityModule instance, AlbumDatabseImpl albumDatabseImpl) {
        // A null from the module method becomes a NullPointerException carrying this message
        // instead of reaching the caller.
        return Preconditions.checkNotNull(
                instance.provideAlbumDatabse(albumDatabseImpl), 
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
