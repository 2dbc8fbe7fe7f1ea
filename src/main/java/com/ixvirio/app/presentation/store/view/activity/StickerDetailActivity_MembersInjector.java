/*
 * Fills the presenter field of a StickerDetailActivity through Dagger's MembersInjector interface:
 * injectMembers takes a value from the provider on each call and hands it to injectMPresenter.
 */
package com.ixvirio.app.presentation.store.view.activity;

import com.ixvirio.app.presentation.store.presenter.StickerDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickerDetailActivity_MembersInjector
    implements MembersInjector<StickerDetailActivity> {
  /**
   * A provider is held instead of a presenter, so the value is fetched at injection time and not
   * when this injector is built.
   */
  private final Provider<StickerDetailPresenter> mPresenterProvider;

  public StickerDetailActivity_MembersInjector(
      Provider<StickerDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StickerDetailActivity> create(
      Provider<StickerDetailPresenter> mPresenterProvider) {
    return new StickerDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StickerDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the protected field directly, which works because this class sits in the activity's
   * package.
   */
  public static void injectMPresenter(
      StickerDetailActivity instance, StickerDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
