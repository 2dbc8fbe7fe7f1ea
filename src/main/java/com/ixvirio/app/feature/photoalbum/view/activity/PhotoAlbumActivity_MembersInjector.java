/*
 * Sets the mAlbumPresenter field of a PhotoAlbumActivity for Dagger. The constructor or create
 * stores the provider, injectMembers fetches a presenter from it, and the public static setter
 * writes the field, so a presenter can also be placed without any provider.
 */
package com.ixvirio.app.feature.photoalbum.view.activity;

import com.ixvirio.app.feature.photoalbum.presenter.AlbumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoAlbumActivity_MembersInjector implements MembersInjector<PhotoAlbumActivity> {
  private final Provider<AlbumPresenter> mAlbumPresenterProvider;

  public PhotoAlbumActivity_MembersInjector(Provider<AlbumPresenter> mAlbumPresenterProvider) {
    this.mAlbumPresenterProvider = mAlbumPresenterProvider;
  }

  public static MembersInjector<PhotoAlbumActivity> create(
      Provider<AlbumPresenter> mAlbumPresenterProvider) {
    return new PhotoAlbumActivity_MembersInjector(mAlbumPresenterProvider);
  }

  @Override
  public void injectMembers(PhotoAlbumActivity instance) {
    injectMAlbumPresenter(instance, mAlbumPresenterProvider.get());
  }

  public static void injectMAlbumPresenter(PhotoAlbumActivity instance,
      AlbumPresenter mAlbumPresenter) {
    instance.mAlbumPresenter = mAlbumPresenter;
  }
}
