/*
 * Builds TrackDetailPresenterImpl objects for Dagger from four use case providers. create stores
 * the providers unresolved. get resolves all four through provideInstance on every call.
 * newTrackDetailPresenterImpl takes already resolved use cases. All paths pass the arguments in
 * the order the presenter constructor expects: detail, delete track, add reply, delete reply.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import com.ixvirio.app.domain.interactor.loveTrack.AddLoveTrackReplyUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.DeleteLoveTrackReplyUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.DeleteLoveTrackUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackDetailPresenterImpl_Factory implements Factory<TrackDetailPresenterImpl> {
  /**
   * Each provider has a distinct use case type, so the compiler catches an argument passed in the
   * wrong position.
   */
  private final Provider<GetLoveTrackDetailUseCase> getLoveTrackUseCaseProvider;

  private final Provider<DeleteLoveTrackUseCase> deleteLoveTrackUseCaseProvider;

  private final Provider<AddLoveTrackReplyUseCase> addLoveTrackReplyUseCaseProvider;

  private final Provider<DeleteLoveTrackReplyUseCase> deleteLoveTrackReplyUseCaseProvider;

  /**
   * Only stores the providers. No use case is created until get runs.
   */
  public TrackDetailPresenterImpl_Factory(
      Provider<GetLoveTrackDetailUseCase> getLoveTrackUseCaseProvider,
      Provider<DeleteLoveTrackUseCase> deleteLoveTrackUseCaseProvider,
      Provider<AddLoveTrackReplyUseCase> addLoveTrackReplyUseCaseProvider,
      Provider<DeleteLoveTrackReplyUseCase> deleteLoveTrackReplyUseCaseProvider) {
    this.getLoveTrackUseCaseProvider = getLoveTrackUseCaseProvider;
    this.deleteLoveTrackUseCaseProvider = deleteLoveTrackUseCaseProvider;
    this.addLoveTrackReplyUseCaseProvider = addLoveTrackReplyUseCaseProvider;
    this.deleteLoveTrackReplyUseCaseProvider = deleteLoveTrackReplyUseCaseProvider;
  }

  /**
   * Each call asks every provider again. Whether the four use cases are new or shared depends on
   * how their bindings are scoped, not on this factory.
   */
  @Override
  public TrackDetailPresenterImpl get() {
    return provideInstance(
        getLoveTrackUseCaseProvider,
        deleteLoveTrackUseCaseProvider,
        addLoveTrackReplyUseCaseProvider,
        deleteLoveTrackReplyUseCaseProvider);
  }

  public static TrackDetailPresenterImpl provideInstance(
      Provider<GetLoveTrackDetailUseCase> getLoveTrackUseCaseProvider,
      Provider<DeleteLoveTrackUseCase> deleteLoveTrackUseCaseProvider,
      Provider<AddLoveTrackReplyUseCase> addLoveTrackReplyUseCaseProvider,
      Provider<DeleteLoveTrackReplyUseCase> deleteLoveTrackReplyUseCaseProvider) {
    // The providers are resolved left to right. If one throws, the later ones are never asked and
    // no presenter is returned.
    return new TrackDetailPresenterImpl(
        getLoveTrackUseCaseProvider.get(),
        deleteLoveTrackUseCaseProvider.get(),
        addLoveTrackReplyUseCaseProvider.get(),
        deleteLoveTrackReplyUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory without resolving any of
   * them.
   */
  public static TrackDetailPresenterImpl_Factory create(
      Provider<GetLoveTrackDetailUseCase> getLoveTrackUseCaseProvider,
      Provider<DeleteLoveTrackUseCase> deleteLoveTrackUseCaseProvider,
      Provider<AddLoveTrackReplyUseCase> addLoveTrackReplyUseCaseProvider,
      Provider<DeleteLoveTrackReplyUseCase> deleteLoveTrackReplyUseCaseProvider) {
    return new TrackDetailPresenterImpl_Factory(
        getLoveTrackUseCaseProvider,
        deleteLoveTrackUseCaseProvider,
        addLoveTrackReplyUseCaseProvider,
        deleteLoveTrackReplyUseCaseProvider);
  }

  /**
   * Builds the presenter directly from resolved use cases, with no providers involved.
   */
  public static TrackDetailPresenterImpl newTrackDetailPresenterImpl(
      GetLoveTrackDetailUseCase getLoveTrackUseCase,
      DeleteLoveTrackUseCase deleteLoveTrackUseCase,
      AddLoveTrackReplyUseCase addLoveTrackReplyUseCase,
      DeleteLoveTrackReplyUseCase deleteLoveTrackReplyUseCase) {
    return new TrackDetailPresenterImpl(
        getLoveTrackUseCase,
        deleteLoveTrackUseCase,
        addLoveTrackReplyUseCase,
        deleteLoveTrackReplyUseCase);
  }
}
