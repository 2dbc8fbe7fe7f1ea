/*
 * Turns FaceCollectionModule's presenter binding into a Factory<FaceCollectionPresenter>. Every
 * get() pulls a FaceCollectionPresenterImpl from the held provider, runs it through the module's
 * provide method and checks the outcome for null. The static helpers repeat these steps without a
 * factory object, and create pairs a module with a provider.
 */
package com.ixvirio.app.presentation.face.internal.di.modules;

import com.ixvirio.app.presentation.face.presenter.FaceCollectionPresenter;
import com.ixvirio.app.presentation.face.presenter.impl.FaceCollectionPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceCollectionModule_ProvideFaceCollectionPresenterFactory
    implements Factory<FaceCollectionPresenter> {
  private final FaceCollectionModule module;

  /**
   * Asked on each get(); any reuse of one presenter comes from this provider or from code wrapping
   * this factory, not from here.
   */
  private final Provider<FaceCollectionPresenterImpl> presenterProvider;

  public FaceCollectionModule_ProvideFaceCollectionPresenterFactory(
      FaceCollectionModule module, Provider<FaceCollectionPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FaceCollectionPresenter get() {
    // Passes the stored fields to the static method, which does the actual work.
    return provideInstance(module, presenterProvider);
  }

  public static FaceCollectionPresenter provideInstance(
      FaceCollectionModule module, Provider<FaceCollectionPresenterImpl> presenterProvider) {
    // The concrete presenter is resolved first and only then handed to the module.
    return proxyProvideFaceCollectionPresenter(module, presenterProvider.get());
  }

  public static FaceCollectionModule_ProvideFaceCollectionPresenterFactory create(
      FaceCollectionModule module, Provider<FaceCollectionPresenterImpl> presenterProvider) {
    return new FaceCollectionModule_ProvideFaceCollectionPresenterFactory(
        module, presenterProvider);
  }

  /**
   * Proxies {@link
   * FaceCollectionModule#provideFaceCollectionPresenter(FaceCollectionPresenterImpl)}.
   */
  public static FaceCollectionPresenter proxyProvideFaceCollectionPresenter(
      FaceCollectionModule instance, FaceCollectionPresenterImpl presenter) {
    // Fails fast with NullPointerException if the module ever hands back null for the presenter.
    return Preconditions.checkNotNull(
        instance.provideFaceCollectionPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
