/*
 * Supplies a StickerDownloadPresenter by asking the held provider for a
 * StickerDownloadPresenterImpl and passing it through the module's provideStickerDownloadPresenter
 * method, with a null check on the result.
 */
package com.ixvirio.app.presentation.store.internal.di.modules;

import com.ixvirio.app.presentation.store.presenter.StickerDownloadPresenter;
import com.ixvirio.app.presentation.store.presenter.impl.StickerDownloadPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreActivityModule_ProvideStickerDownloadPresenterFactory implements Factory<StickerDownloadPresenter> {
  private final StoreActivityModule module;

  private final Provider<StickerDownloadPresenterImpl> presenterProvider;

  public StoreActivityModule_ProvideStickerDownloadPresenterFactory(StoreActivityModule module,
      Provider<StickerDownloadPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StickerDownloadPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  /**
   * Shared by get() and usable without a factory object: it resolves the implementation before
   * calling into the module, so every call asks the provider again and whether instances repeat
   * depends on that provider.
   */
  public static StickerDownloadPresenter provideInstance(StoreActivityModule module,
      Provider<StickerDownloadPresenterImpl> presenterProvider) {
    return proxyProvideStickerDownloadPresenter(module, presenterProvider.get());
  }

  public static StoreActivityModule_ProvideStickerDownloadPresenterFactory create(
      StoreActivityModule module, Provider<StickerDownloadPresenterImpl> presenterProvider) {
    return new StoreActivityModule_ProvideStickerDownloadPresenterFactory(module, presenterProvider);
  }

  public static StickerDownloadPresenter proxyProvideStickerDownloadPresenter(
      StoreActivityModule instance, StickerDownloadPresenterImpl presenter) {
    // Dagger's checkNotNull throws a NullPointerException carrying this message when the module
    // method returns null, so the download presenter handed out is never null.
    return Preconditions.checkNotNull(instance.provideStickerDownloadPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
