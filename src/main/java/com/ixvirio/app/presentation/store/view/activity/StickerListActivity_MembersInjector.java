/*
 * Fills the presenter field of a StickerListActivity through Dagger's MembersInjector interface:
 * injectMembers asks the provider for a value on each call and forwards it to injectMPresenter.
 */
package com.ixvirio.app.presentation.store.view.activity;

import com.ixvirio.app.presentation.store.presenter.StickerListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickerListActivity_MembersInjector
    implements MembersInjector<StickerListActivity> {
  /**
   * A provider is stored instead of a presenter, so the value is fetched when an activity is
   * injected.
   */
  private final Provider<StickerListPresenter> mPresenterProvider;

  public StickerListActivity_MembersInjector(
      Provider<StickerListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StickerListActivity> create(
      Provider<StickerListPresenter> mPresenterProvider) {
    return new StickerListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StickerListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      StickerListActivity instance, StickerListPresenter mPresenter) {
    // Sets the protected field directly, which the language permits because this class is in the
    // activity's package.
    instance.mPresenter = mPresenter;
  }
}
