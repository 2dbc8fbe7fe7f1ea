/*
 * Supplies a StickerDetailPresenter by asking the held provider for a StickerDetailPresenterImpl
 * and passing it through the module's provideStickerDetailPresenter method, with a null check on
 * the result.
 */
package com.ixvirio.app.presentation.store.internal.di.modules;

import com.ixvirio.app.presentation.store.presenter.StickerDetailPresenter;
import com.ixvirio.app.presentation.store.presenter.impl.StickerDetailPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreActivityModule_ProvideStickerDetailPresenterFactory implements Factory<StickerDetailPresenter> {
  private final StoreActivityModule module;

  private final Provider<StickerDetailPresenterImpl> presenterProvider;

  public StoreActivityModule_ProvideStickerDetailPresenterFactory(StoreActivityModule module,
      Provider<StickerDetailPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StickerDetailPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  /**
   * Shared by get() and usable without a factory object: it resolves the implementation before
   * calling into the module, so every call asks the provider again instead of keeping an earlier
   * instance.
   */
  public static StickerDetailPresenter provideInstance(StoreActivityModule module,
      Provider<StickerDetailPresenterImpl> presenterProvider) {
    return proxyProvideStickerDetailPresenter(module, presenterProvider.get());
  }

  public static StoreActivityModule_ProvideStickerDetailPresenterFactory create(
      StoreActivityModule module, Provider<StickerDetailPresenterImpl> presenterProvider) {
    return new StoreActivityModule_ProvideStickerDetailPresenterFactory(module, presenterProvider);
  }

  public static StickerDetailPresenter proxyProvideStickerDetailPresenter(
      StoreActivityModule instance, StickerDetailPresenterImpl presenter) {
    // Dagger's checkNotNull throws a NullPointerException carrying this message when the module
    // method returns null, so the detail presenter handed out is never null.
    return Preconditions.checkNotNull(instance.provideStickerDetailPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
