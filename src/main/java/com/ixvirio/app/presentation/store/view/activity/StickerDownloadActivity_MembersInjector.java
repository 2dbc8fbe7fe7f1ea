/*
 * Fills the presenter field of a StickerDownloadActivity through Dagger's MembersInjector
 * interface: injectMembers takes a value from the provider on each call and passes it to the
 * static injectMPresenter.
 */
package com.ixvirio.app.presentation.store.view.activity;

import com.ixvirio.app.presentation.store.presenter.StickerDownloadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickerDownloadActivity_MembersInjector
    implements MembersInjector<StickerDownloadActivity> {
  /**
   * A provider is kept instead of a presenter, so the value is fetched only when an activity is
   * injected, not when this injector is created.
   */
  private final Provider<StickerDownloadPresenter> mPresenterProvider;

  public StickerDownloadActivity_MembersInjector(
      Provider<StickerDownloadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StickerDownloadActivity> create(
      Provider<StickerDownloadPresenter> mPresenterProvider) {
    return new StickerDownloadActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StickerDownloadActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      StickerDownloadActivity instance, StickerDownloadPresenter mPresenter) {
    // Writes the protected field directly, which is allowed because this class shares the
    // activity's package.
    instance.mPresenter = mPresenter;
  }
}
