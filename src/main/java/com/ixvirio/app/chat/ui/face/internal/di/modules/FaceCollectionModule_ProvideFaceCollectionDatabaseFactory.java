package com.ixvirio.app.chat.ui.face.internal.di.modules;

import com.ixvirio.app.data.database.face.FaceCollectionDatabase;
import com.ixvirio.app.data.database.face.impl.FaceCollectionDatabaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for FaceCollectionDatabase that takes a FaceCollectionDatabaseImpl from its
 * provider and returns it through the module's provideFaceCollectionDatabase method.
 */
public final class FaceCollectionModule_ProvideFaceCollectionDatabaseFactory implements Factory<FaceCollectionDatabase> {
  private final FaceCollectionModule module;
  private final Provider<FaceCollectionDatabaseImpl> faceCollectionDatabaseImplProvider;

  public FaceCollectionModule_ProvideFaceCollectionDatabaseFactory(FaceCollectionModule module, Provider<FaceCollectionDatabaseImpl> faceCollectionDatabaseImplProvider) {  
    // The asserts check arguments only with assertions enabled; with them off, a null module or
    // provider is stored and fails later in get.
    assert module != null;
    this.module = module;
    assert faceCollectionDatabaseImplProvider != null;
    this.faceCollectionDatabaseImplProvider = faceCollectionDatabaseImplProvider;
  }

  @Override
  public FaceCollectionDatabase get() {  
    // A fresh call on the provider happens on every get; if the module method returned null,
    // checkNotNull would throw NullPointerException carrying the message text.
    return Preconditions.checkNotNull(
        module.provideFaceCollectionDatabase(faceCollectionDatabaseImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that matches the constructor, returning the result typed as Factory.
   */
  public static Factory<FaceCollectionDatabase> create(FaceCollectionModule module, Provider<FaceCollectionDatabaseImpl> faceCollectionDatabaseImplProvider) {  
    return new FaceCollectionModule_ProvideFaceCollectionDatabaseFactory(module, faceCollectionDatabaseImplProvider);
  }
}
