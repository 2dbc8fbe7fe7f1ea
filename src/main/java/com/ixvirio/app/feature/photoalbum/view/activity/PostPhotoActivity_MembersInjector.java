/*
 * Dagger members injector for PostPhotoActivity. On each injectMembers call it gets a presenter
 * from the provider and writes it straight into the activity's protected field. That direct write
 * is possible because this class sits in the activity's package.
 */
package com.ixvirio.app.feature.photoalbum.view.activity;

import com.ixvirio.app.feature.photoalbum.presenter.AlbumPostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostPhotoActivity_MembersInjector implements MembersInjector<PostPhotoActivity> {
  private final Provider<AlbumPostPresenter> mAlbumPostPresenterProvider;

  public PostPhotoActivity_MembersInjector(
      Provider<AlbumPostPresenter> mAlbumPostPresenterProvider) {
    this.mAlbumPostPresenterProvider = mAlbumPostPresenterProvider;
  }

  public static MembersInjector<PostPhotoActivity> create(
      Provider<AlbumPostPresenter> mAlbumPostPresenterProvider) {
    return new PostPhotoActivity_MembersInjector(mAlbumPostPresenterProvider);
  }

  @Override
  public void injectMembers(PostPhotoActivity instance) {
    injectMAlbumPostPresenter(instance, mAlbumPostPresenterProvider.get());
  }

  /**
   * Static so that the field can be set without building an injector; it assigns the value as
   * given.
   */
  public static void injectMAlbumPostPresenter(PostPhotoActivity instance,
      AlbumPostPresenter mAlbumPostPresenter) {
    instance.mAlbumPostPresenter = mAlbumPostPresenter;
  }
}
