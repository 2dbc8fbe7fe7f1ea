/*
 * Supplies a StickerListPresenter by asking the held provider for a StickerListPresenterImpl and
 * passing it through the module's provideStickerListPresenter method, with a null check on the
 * result.
 */
package com.ixvirio.app.presentation.store.internal.di.modules;

import com.ixvirio.app.presentation.store.presenter.StickerListPresenter;
import com.ixvirio.app.presentation.store.presenter.impl.StickerListPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreActivityModule_ProvideStickerListPresenterFactory implements Factory<StickerListPresenter> {
  private final StoreActivityModule module;

  private final Provider<StickerListPresenterImpl> presenterProvider;

  public StoreActivityModule_ProvideStickerListPresenterFactory(StoreActivityModule module,
      Provider<StickerListPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StickerListPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  /**
   * Shared by get() and usable without a factory object: it resolves the implementation first and
   * then hands it to the module, so each call goes back to the provider.
   */
  public static StickerListPresenter provideInstance(StoreActivityModule module,
      Provider<StickerListPresenterImpl> presenterProvider) {
    return proxyProvideStickerListPresenter(module, presenterProvider.get());
  }

  public static StoreActivityModule_ProvideStickerListPresenterFactory create(
      StoreActivityModule module, Provider<StickerListPresenterImpl> presenterProvider) {
    return new StoreActivityModule_ProvideStickerListPresenterFactory(module, presenterProvider);
  }

  public static StickerListPresenter proxyProvideStickerListPresenter(StoreActivityModule instance,
      StickerListPresenterImpl presenter) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module method
    // returns null, so a StickerListPresenter obtained here is never null.
    return Preconditions.checkNotNull(instance.provideStickerListPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
