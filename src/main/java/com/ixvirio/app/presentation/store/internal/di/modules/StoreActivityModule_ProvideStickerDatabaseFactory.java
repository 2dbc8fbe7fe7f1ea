/*
 * Supplies the StickerDatabase abstraction by asking the held provider for a StickerDatabaseImpl
 * and passing it through the module's provideStickerDatabase method, with a null check on the
 * result.
 */
package com.ixvirio.app.presentation.store.internal.di.modules;

import com.ixvirio.app.data.database.store.StickerDatabase;
import com.ixvirio.app.data.database.store.impl.StickerDatabaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreActivityModule_ProvideStickerDatabaseFactory implements Factory<StickerDatabase> {
  private final StoreActivityModule module;

  private final Provider<StickerDatabaseImpl> stickerDatabaseProvider;

  public StoreActivityModule_ProvideStickerDatabaseFactory(StoreActivityModule module,
      Provider<StickerDatabaseImpl> stickerDatabaseProvider) {
    this.module = module;
    this.stickerDatabaseProvider = stickerDatabaseProvider;
  }

  @Override
  public StickerDatabase get() {
    return provideInstance(module, stickerDatabaseProvider);
  }

  /**
   * Shared by get() and usable without a factory object: it resolves the concrete database first
   * and then hands it to the module, so each call goes back to the provider.
   */
  public static StickerDatabase provideInstance(StoreActivityModule module,
      Provider<StickerDatabaseImpl> stickerDatabaseProvider) {
    return proxyProvideStickerDatabase(module, stickerDatabaseProvider.get());
  }

  public static StoreActivityModule_ProvideStickerDatabaseFactory create(
      StoreActivityModule module, Provider<StickerDatabaseImpl> stickerDatabaseProvider) {
    return new StoreActivityModule_ProvideStickerDatabaseFactory(module, stickerDatabaseProvider);
  }

  public static StickerDatabase proxyProvideStickerDatabase(StoreActivityModule instance,
      StickerDatabaseImpl stickerDatabase) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null, so a StickerDatabase obtained here is never null.
    return Preconditions.checkNotNull(instance.provideStickerDatabase(stickerDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
