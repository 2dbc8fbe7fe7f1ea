/*
 * Builds AlbumDatabseImpl objects for Dagger from a Provider of DatabaseFactory. get() goes
 * through provideInstance, which pulls a DatabaseFactory from the provider and constructs a new
 * AlbumDatabseImpl on every call, so no reuse happens here. newAlbumDatabseImpl skips the provider
 * and takes a ready DatabaseFactory.
 */
package com.ixvirio.app.data.database.album.impl;

import com.ixvirio.app.data.database.DatabaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumDatabseImpl_Factory implements Factory<AlbumDatabseImpl> {
  private final Provider<DatabaseFactory> databaseFactoryProvider;

  public AlbumDatabseImpl_Factory(Provider<DatabaseFactory> databaseFactoryProvider) {
    this.databaseFactoryProvider = databaseFactoryProvider;
  }

  @Override
  public AlbumDatabseImpl get() {
    return provideInstance(databaseFactoryProvider);
  }

  public static AlbumDatabseImpl provideInstance(
      Provider<DatabaseFactory> databaseFactoryProvider) {
    return new AlbumDatabseImpl(databaseFactoryProvider.get());
  }

  public static AlbumDatabseImpl_Factory create(Provider<DatabaseFactory> databaseFactoryProvider) {
    return new AlbumDatabseImpl_Factory(databaseFactoryProvider);
  }

  public static AlbumDatabseImpl newAlbumDatabseImpl(DatabaseFactory databaseFactory) {
    return new AlbumDatabseImpl(databaseFactory);
  }
}
