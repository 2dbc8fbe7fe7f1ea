/*
 * Dagger member injector that sets MineStickerActivity's protected mPresenter field. injectMembers
 * takes one presenter from the provider on each call and passes it to the static injectMPresenter,
 * which assigns the field directly. create only wraps the provider. The direct assignment compiles
 * because the field is protected and this class is in the same package.
 */
package com.ixvirio.app.presentation.store.view.activity;

import com.ixvirio.app.presentation.store.presenter.MineStickerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineStickerActivity_MembersInjector implements MembersInjector<MineStickerActivity> {
  private final Provider<MineStickerPresenter> mPresenterProvider;

  public MineStickerActivity_MembersInjector(Provider<MineStickerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineStickerActivity> create(
      Provider<MineStickerPresenter> mPresenterProvider) {
    return new MineStickerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineStickerActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineStickerActivity instance,
      MineStickerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
