/*
 * Supplies the delete use case under the plain UseCase type. Each get() asks the held provider for
 * a DeleteFaceCollectionUseCase, passes it through the module's provide method and returns the
 * result after a null check. The static create, provideInstance and proxy methods expose the same
 * steps, so a caller can build the factory or produce an instance without one.
 */
package com.ixvirio.app.presentation.face.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.face.DeleteFaceCollectionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceCollectionModule_ProvideDeleteFaceCollectionUseCaseFactory
    implements Factory<UseCase> {
  private final FaceCollectionModule module;

  /**
   * Queried on every get(); this factory keeps no instance itself, so whether callers share one
   * use case depends on this provider.
   */
  private final Provider<DeleteFaceCollectionUseCase> useCaseProvider;

  public FaceCollectionModule_ProvideDeleteFaceCollectionUseCaseFactory(
      FaceCollectionModule module, Provider<DeleteFaceCollectionUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static UseCase provideInstance(
      FaceCollectionModule module, Provider<DeleteFaceCollectionUseCase> useCaseProvider) {
    return proxyProvideDeleteFaceCollectionUseCase(module, useCaseProvider.get());
  }

  public static FaceCollectionModule_ProvideDeleteFaceCollectionUseCaseFactory create(
      FaceCollectionModule module, Provider<DeleteFaceCollectionUseCase> useCaseProvider) {
    return new FaceCollectionModule_ProvideDeleteFaceCollectionUseCaseFactory(
        module, useCaseProvider);
  }

  /**
   * Proxies {@link
   * FaceCollectionModule#provideDeleteFaceCollectionUseCase(DeleteFaceCollectionUseCase)}.
   */
  public static UseCase proxyProvideDeleteFaceCollectionUseCase(
      FaceCollectionModule instance, DeleteFaceCollectionUseCase useCase) {
    // Throws NullPointerException with this message if the module method returns null, so a bad
    // binding fails here rather than at first use.
    return Preconditions.checkNotNull(
        instance.provideDeleteFaceCollectionUseCase(useCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
