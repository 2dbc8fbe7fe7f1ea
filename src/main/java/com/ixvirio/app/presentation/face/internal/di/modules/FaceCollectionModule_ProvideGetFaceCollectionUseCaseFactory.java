/*
 * Exposes the list query use case as a Factory<UseCase>. On each get() it obtains a
 * GetFaceCollectionListUseCase from the provider, passes it to the module's provide method and
 * checks that the result is not null. The static methods give the same result from a module and a
 * provider or from a ready use case.
 */
package com.ixvirio.app.presentation.face.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.face.GetFaceCollectionListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceCollectionModule_ProvideGetFaceCollectionUseCaseFactory
    implements Factory<UseCase> {
  private final FaceCollectionModule module;

  /**
   * Called on every get(); this factory never stores the use case it returns.
   */
  private final Provider<GetFaceCollectionListUseCase> useCaseProvider;

  public FaceCollectionModule_ProvideGetFaceCollectionUseCaseFactory(
      FaceCollectionModule module, Provider<GetFaceCollectionListUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static UseCase provideInstance(
      FaceCollectionModule module, Provider<GetFaceCollectionListUseCase> useCaseProvider) {
    // The use case is resolved before the module is called, so errors while building it come from
    // here.
    return proxyProvideGetFaceCollectionUseCase(module, useCaseProvider.get());
  }

  public static FaceCollectionModule_ProvideGetFaceCollectionUseCaseFactory create(
      FaceCollectionModule module, Provider<GetFaceCollectionListUseCase> useCaseProvider) {
    return new FaceCollectionModule_ProvideGetFaceCollectionUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Proxies {@link
   * FaceCollectionModule#provideGetFaceCollectionUseCase(GetFaceCollectionListUseCase)}.
   */
  public static UseCase proxyProvideGetFaceCollectionUseCase(
      FaceCollectionModule instance, GetFaceCollectionListUseCase useCase) {
    // A null return from the module ends in NullPointerException with this message rather than an
    // injected null.
    return Preconditions.checkNotNull(
        instance.provideGetFaceCollectionUseCase(useCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
