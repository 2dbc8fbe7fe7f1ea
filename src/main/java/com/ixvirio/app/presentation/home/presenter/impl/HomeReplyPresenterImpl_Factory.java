/*
 * Supplies HomeReplyPresenterImpl to a Dagger object graph from five javax.inject Providers, one
 * for each use case the presenter takes. get() passes the stored providers to the static
 * provideInstance, which resolves each one with get() in constructor order and builds a new
 * presenter on every call. create() wraps providers in a factory, and newHomeReplyPresenterImpl
 * builds a presenter from use cases that are already resolved. All three paths must keep the
 * argument order of the presenter's @Inject constructor.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import com.ixvirio.app.domain.interactor.loveTrack.ClearLoveTrackReplyUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.ClearOneLoveTrackReplyUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackDetailUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackMoreReplyUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackNewReplyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph obtains presenters only through get().
 */
public final class HomeReplyPresenterImpl_Factory implements Factory<HomeReplyPresenterImpl> {
  private final Provider<GetLoveTrackNewReplyUseCase> getLoveTrackNewReplyUseCaseProvider;

  private final Provider<GetLoveTrackMoreReplyUseCase> getLoveTrackMoreReplyUseCaseProvider;

  private final Provider<ClearLoveTrackReplyUseCase> clearLoveTrackReplyUseCaseProvider;

  private final Provider<GetLoveTrackDetailUseCase> getLoveTrackDetailUseCaseProvider;

  private final Provider<ClearOneLoveTrackReplyUseCase> clearOneLoveTrackReplyUseCaseProvider;

  /**
   * Stores the providers without resolving any of them; use cases are requested only when get()
   * runs.
   */
  public HomeReplyPresenterImpl_Factory(
      Provider<GetLoveTrackNewReplyUseCase> getLoveTrackNewReplyUseCaseProvider,
      Provider<GetLoveTrackMoreReplyUseCase> getLoveTrackMoreReplyUseCaseProvider,
      Provider<ClearLoveTrackReplyUseCase> clearLoveTrackReplyUseCaseProvider,
      Provider<GetLoveTrackDetailUseCase> getLoveTrackDetailUseCaseProvider,
      Provider<ClearOneLoveTrackReplyUseCase> clearOneLoveTrackReplyUseCaseProvider) {
    this.getLoveTrackNewReplyUseCaseProvider = getLoveTrackNewReplyUseCaseProvider;
    this.getLoveTrackMoreReplyUseCaseProvider = getLoveTrackMoreReplyUseCaseProvider;
    this.clearLoveTrackReplyUseCaseProvider = clearLoveTrackReplyUseCaseProvider;
    this.getLoveTrackDetailUseCaseProvider = getLoveTrackDetailUseCaseProvider;
    this.clearOneLoveTrackReplyUseCaseProvider = clearOneLoveTrackReplyUseCaseProvider;
  }

  @Override
  public HomeReplyPresenterImpl get() {
    return provideInstance(getLoveTrackNewReplyUseCaseProvider, getLoveTrackMoreReplyUseCaseProvider, clearLoveTrackReplyUseCaseProvider, getLoveTrackDetailUseCaseProvider, clearOneLoveTrackReplyUseCaseProvider);
  }

  /**
   * Resolves the providers left to right. An exception from one provider stops the rest from being
   * called, and no presenter is built.
   */
  public static HomeReplyPresenterImpl provideInstance(
      Provider<GetLoveTrackNewReplyUseCase> getLoveTrackNewReplyUseCaseProvider,
      Provider<GetLoveTrackMoreReplyUseCase> getLoveTrackMoreReplyUseCaseProvider,
      Provider<ClearLoveTrackReplyUseCase> clearLoveTrackReplyUseCaseProvider,
      Provider<GetLoveTrackDetailUseCase> getLoveTrackDetailUseCaseProvider,
      Provider<ClearOneLoveTrackReplyUseCase> clearOneLoveTrackReplyUseCaseProvider) {
    return new HomeReplyPresenterImpl(getLoveTrackNewReplyUseCaseProvider.get(), getLoveTrackMoreReplyUseCaseProvider.get(), clearLoveTrackReplyUseCaseProvider.get(), getLoveTrackDetailUseCaseProvider.get(), clearOneLoveTrackReplyUseCaseProvider.get());
  }

  /**
   * Checks no provider for null. A null provider fails with a NullPointerException only when
   * provideInstance reaches it.
   */
  public static HomeReplyPresenterImpl_Factory create(
      Provider<GetLoveTrackNewReplyUseCase> getLoveTrackNewReplyUseCaseProvider,
      Provider<GetLoveTrackMoreReplyUseCase> getLoveTrackMoreReplyUseCaseProvider,
      Provider<ClearLoveTrackReplyUseCase> clearLoveTrackReplyUseCaseProvider,
      Provider<GetLoveTrackDetailUseCase> getLoveTrackDetailUseCaseProvider,
      Provider<ClearOneLoveTrackReplyUseCase> clearOneLoveTrackReplyUseCaseProvider) {
    return new HomeReplyPresenterImpl_Factory(getLoveTrackNewReplyUseCaseProvider, getLoveTrackMoreReplyUseCaseProvider, clearLoveTrackReplyUseCaseProvider, getLoveTrackDetailUseCaseProvider, clearOneLoveTrackReplyUseCaseProvider);
  }

  /**
   * Bypasses the providers and passes the given use cases to the constructor unchanged, in the
   * order provideInstance uses.
   */
  public static HomeReplyPresenterImpl newHomeReplyPresenterImpl(
      GetLoveTrackNewReplyUseCase getLoveTrackNewReplyUseCase,
      GetLoveTrackMoreReplyUseCase getLoveTrackMoreReplyUseCase,
      ClearLoveTrackReplyUseCase clearLoveTrackReplyUseCase,
      GetLoveTrackDetailUseCase getLoveTrackDetailUseCase,
      ClearOneLoveTrackReplyUseCase clearOneLoveTrackReplyUseCase) {
    return new HomeReplyPresenterImpl(getLoveTrackNewReplyUseCase, getLoveTrackMoreReplyUseCase, clearLoveTrackReplyUseCase, getLoveTrackDetailUseCase, clearOneLoveTrackReplyUseCase);
  }
}
