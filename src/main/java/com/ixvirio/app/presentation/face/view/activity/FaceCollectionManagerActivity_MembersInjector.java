/*
 * Sets the presenter field of a FaceCollectionManagerActivity that already exists, for Dagger
 * members injection. injectMembers fetches a presenter from the provider on each call and passes
 * it to injectPresenter. injectPresenter writes the field directly, so the field cannot be
 * private, and any value set earlier is replaced.
 */
package com.ixvirio.app.presentation.face.view.activity;

import com.ixvirio.app.presentation.face.presenter.FaceCollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FaceCollectionManagerActivity_MembersInjector
    implements MembersInjector<FaceCollectionManagerActivity> {
  private final Provider<FaceCollectionPresenter> presenterProvider;

  public FaceCollectionManagerActivity_MembersInjector(
      Provider<FaceCollectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FaceCollectionManagerActivity> create(
      Provider<FaceCollectionPresenter> presenterProvider) {
    return new FaceCollectionManagerActivity_MembersInjector(presenterProvider);
  }

  /**
   * Injecting the same activity twice asks the provider again and stores whatever it returns the
   * second time.
   */
  @Override
  public void injectMembers(FaceCollectionManagerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FaceCollectionManagerActivity instance,
      FaceCollectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
