/*
 * Supplies a MineStickerPresenter by asking the held provider for a MineStickerPresenterImpl and
 * passing it through the module's provideMineStickerPresenter method, with a null check on the
 * result.
 */
package com.ixvirio.app.presentation.store.internal.di.modules;

import com.ixvirio.app.presentation.store.presenter.MineStickerPresenter;
import com.ixvirio.app.presentation.store.presenter.impl.MineStickerPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreActivityModule_ProvideMineStickerPresenterFactory implements Factory<MineStickerPresenter> {
  private final StoreActivityModule module;

  private final Provider<MineStickerPresenterImpl> presenterProvider;

  public StoreActivityModule_ProvideMineStickerPresenterFactory(StoreActivityModule module,
      Provider<MineStickerPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MineStickerPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  /**
   * Shared by get() and usable without a factory object: it resolves the implementation first and
   * then hands it to the module, so each call goes back to the provider rather than reusing an
   * earlier result.
   */
  public static MineStickerPresenter provideInstance(StoreActivityModule module,
      Provider<MineStickerPresenterImpl> presenterProvider) {
    return proxyProvideMineStickerPresenter(module, presenterProvider.get());
  }

  public static StoreActivityModule_ProvideMineStickerPresenterFactory create(
      StoreActivityModule module, Provider<MineStickerPresenterImpl> presenterProvider) {
    return new StoreActivityModule_ProvideMineStickerPresenterFactory(module, presenterProvider);
  }

  public static MineStickerPresenter proxyProvideMineStickerPresenter(StoreActivityModule instance,
      MineStickerPresenterImpl presenter) {
    // Dagger's checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, so callers never receive a null presenter.
    return Preconditions.checkNotNull(instance.provideMineStickerPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
