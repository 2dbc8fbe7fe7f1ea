/*
 * Produces the FaceCollectionDatabase binding by asking a provider for a
 * FaceCollectionDatabaseImpl and passing it through FaceCollectionModule. The get() path and the
 * static provideInstance path run the same steps: fetch the implementation, call the module, and
 * reject a null result. The create method only wraps a module and a provider into a new factory,
 * and building the factory builds nothing else.
 */
package com.ixvirio.app.presentation.face.internal.di.modules;

import com.ixvirio.app.data.database.face.FaceCollectionDatabase;
import com.ixvirio.app.data.database.face.impl.FaceCollectionDatabaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceCollectionModule_ProvideFaceCollectionDatabaseFactory
    implements Factory<FaceCollectionDatabase> {
  private final FaceCollectionModule module;

  /**
   * Read again on each get(); no database object is cached in this factory.
   */
  private final Provider<FaceCollectionDatabaseImpl> faceCollectionDatabaseImplProvider;

  public FaceCollectionModule_ProvideFaceCollectionDatabaseFactory(
      FaceCollectionModule module,
      Provider<FaceCollectionDatabaseImpl> faceCollectionDatabaseImplProvider) {
    this.module = module;
    this.faceCollectionDatabaseImplProvider = faceCollectionDatabaseImplProvider;
  }

  @Override
  public FaceCollectionDatabase get() {
    // Delegates to the static path so that instance calls and static calls cannot drift apart.
    return provideInstance(module, faceCollectionDatabaseImplProvider);
  }

  public static FaceCollectionDatabase provideInstance(
      FaceCollectionModule module,
      Provider<FaceCollectionDatabaseImpl> faceCollectionDatabaseImplProvider) {
    // The implementation is obtained before the module is called, so an error while building it
    // surfaces from this call and the module method never runs.
    return proxyProvideFaceCollectionDatabase(module, faceCollectionDatabaseImplProvider.get());
  }

  public static FaceCollectionModule_ProvideFaceCollectionDatabaseFactory create(
      FaceCollectionModule module,
      Provider<FaceCollectionDatabaseImpl> faceCollectionDatabaseImplProvider) {
    return new FaceCollectionModule_ProvideFaceCollectionDatabaseFactory(
        module, faceCollectionDatabaseImplProvider);
  }

  /**
   * Proxies {@link
   * FaceCollectionModule#provideFaceCollectionDatabase(FaceCollectionDatabaseImpl)}.
   */
  public static FaceCollectionDatabase proxyProvideFaceCollectionDatabase(
      FaceCollectionModule instance, FaceCollectionDatabaseImpl faceCollectionDatabaseImpl) {
    // A null from the module raises NullPointerException with this message, because the binding is
    // not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideFaceCollectionDatabase(faceCollectionDatabaseImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
