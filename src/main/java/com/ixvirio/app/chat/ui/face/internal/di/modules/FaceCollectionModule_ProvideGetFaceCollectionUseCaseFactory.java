package com.ixvirio.app.chat.ui.face.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.face.GetFaceCollectionListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for the UseCase bound as get_face_collection_list, passing a
 * GetFaceCollectionListUseCase from its provider through FaceCollectionModule.
 */
public final class FaceCollectionModule_ProvideGetFaceCollectionUseCaseFactory implements Factory<UseCase> {
  private final FaceCollectionModule module;
  private final Provider<GetFaceCollectionListUseCase> useCaseProvider;

  public FaceCollectionModule_ProvideGetFaceCollectionUseCaseFactory(FaceCollectionModule module, Provider<GetFaceCollectionListUseCase> useCaseProvider) {  
    // These asserts guard the arguments only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase get() {  
    // Each get asks the provider for a use case and hands it to the module method; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGetFaceCollectionUseCase(useCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(FaceCollectionModule module, Provider<GetFaceCollectionListUseCase> useCaseProvider) {  
    return new FaceCollectionModule_ProvideGetFaceCollectionUseCaseFactory(module, useCaseProvider);
  }
}
