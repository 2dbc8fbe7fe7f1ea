/*
 * Supplies an AlbumDatabase to Dagger by handing an AlbumDatabseImpl from a provider to the
 * module's provideAlbumDatabse method. get delegates to provideInstance, which asks the provider
 * and passes the result to proxyProvideAlbumDatabse. create builds the factory from the module and
 * provider.
 */
package com.ixvirio.app.feature.photoalbum.internal.di.modules;

import com.ixvirio.app.data.database.album.AlbumDatabase;
import com.ixvirio.app.data.database.album.impl.AlbumDatabseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoAlbumModules_ProvideAlbumDatabseFactory implements Factory<AlbumDatabase> {
  private final PhotoAlbumModules module;

  private final Provider<AlbumDatabseImpl> albumDatabseImplProvider;

  public PhotoAlbumModules_ProvideAlbumDatabseFactory(
      PhotoAlbumModules module,
      Provider<AlbumDatabseImpl> albumDatabseImplProvider) {
    this.module = module;
    this.albumDatabseImplProvider = albumDatabseImplProvider;
  }

  @Override
  public AlbumDatabase get() {
    return provideInstance(module, albumDatabseImplProvider);
  }

  public static AlbumDatabase provideInstance(
      PhotoAlbumModules module,
      Provider<AlbumDatabseImpl> albumDatabseImplProvider) {
    // The provider is asked on every get, so whether instances are shared depends on that
    // provider's scoping.
    return proxyProvideAlbumDatabse(module, albumDatabseImplProvider.get());
  }

  public static PhotoAlbumModules_ProvideAlbumDatabseFactory create(
      PhotoAlbumModules module,
      Provider<AlbumDatabseImpl> albumDatabseImplProvider) {
    return new PhotoAlbumModules_ProvideAlbumDatabseFactory(module, albumDatabseImplProvider);
  }

  public static AlbumDatabase proxyProvideAlbumDatabse(
      PhotoAlbumModules instance, AlbumDatabseImpl albumDatabseImpl) {
    // A null result from the module throws a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        instance.provideAlbumDatabse(albumDatabseImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
