/*
 * Supplies FaceCollectionDatabase by resolving a FaceCollectionDatabaseImpl from its provider and
 * passing it through the module's binding method. That method returns the object unchanged, so get
 * yields whatever the provider supplies.
 */
package com.ixvirio.app.presentation.store.internal.di.modules;

import com.ixvirio.app.data.database.face.FaceCollectionDatabase;
import com.ixvirio.app.data.database.face.impl.FaceCollectionDatabaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreActivityModule_ProvideFaceCollectionDatabaseFactory implements Factory<FaceCollectionDatabase> {
  private final StoreActivityModule module;
  private final Provider<FaceCollectionDatabaseImpl> faceCollectionDatabaseImplProvider;

  public StoreActivityModule_ProvideFaceCollectionDatabaseFactory(
      StoreActivityModule module,
      Provider<FaceCollectionDatabaseImpl> faceCollectionDatabaseImplProvider) {
    this.module = module;
    this.faceCollectionDatabaseImplProvider = faceCollectionDatabaseImplProvider;
  }

  @Override
  public FaceCollectionDatabase get() {
    return provideInstance(module, faceCollectionDatabaseImplProvider);
  }

  public static FaceCollectionDatabase provideInstance(
      StoreActivityModule module,
      Provider<FaceCollectionDatabaseImpl> faceCollectionDatabaseImplProvider) {
    // The implementation provider is resolved only here, once per get call.
    return proxyProvideFaceCollectionDatabase(module, faceCollectionDatabaseImplProvider.get());
  }

  public static StoreActivityModule_ProvideFaceCollectionDatabaseFactory create(
      StoreActivityModule module,
      Provider<FaceCollectionDatabaseImpl> faceCollectionDatabaseImplProvider) {
    return new StoreActivityModule_ProvideFaceCollectionDatabaseFactory(module, faceCollectionDatabaseImplProvider);
  }

  public static FaceCollectionDatabase proxyProvideFaceCollectionDatabase(
      StoreActivityModule instance,
      FaceCollectionDatabaseImpl faceCollectionDatabase) {
    // Fails with a NullPointerException carrying this message if the provider handed back null,
    // since the module method returns its argument as is.
    return Preconditions.checkNotNull(instance.provideFaceCollectionDatabase(faceCollectionDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
