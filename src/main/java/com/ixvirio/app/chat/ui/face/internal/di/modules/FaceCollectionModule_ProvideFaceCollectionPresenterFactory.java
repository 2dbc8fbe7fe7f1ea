package com.ixvirio.app.chat.ui.face.internal.di.modules;

import com.ixvirio.app.chat.ui.face.presenter.FaceCollectionPresenter;
import com.ixvirio.app.chat.ui.face.presenter.impl.FaceCollectionPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for FaceCollectionPresenter: on each get it asks its provider for a
 * FaceCollectionPresenterImpl and returns it through the module's presenter method.
 */
public final class FaceCollectionModule_ProvideFaceCollectionPresenterFactory implements Factory<FaceCollectionPresenter> {
  private final FaceCollectionModule module;
  private final Provider<FaceCollectionPresenterImpl> presenterProvider;

  public FaceCollectionModule_ProvideFaceCollectionPresenterFactory(FaceCollectionModule module, Provider<FaceCollectionPresenterImpl> presenterProvider) {  
    // Asserts are active only when the runtime enables them, so they do not guard these arguments
    // otherwise.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FaceCollectionPresenter get() {  
    // The module method returns its argument, so the null check passes whenever the provider
    // yields a non-null presenter; otherwise it throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFaceCollectionPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FaceCollectionPresenter> create(FaceCollectionModule module, Provider<FaceCollectionPresenterImpl> presenterProvider) {  
    return new FaceCollectionModule_ProvideFaceCollectionPresenterFactory(module, presenterProvider);
  }
}
