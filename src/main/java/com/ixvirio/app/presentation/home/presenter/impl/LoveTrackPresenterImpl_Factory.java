/*
 * Dagger factory that holds nine providers, one for each constructor argument of
 * LoveTrackPresenterImpl, and passes them through in one fixed order. The constructor and create
 * store the providers without calling them. get and provideInstance resolve every provider at call
 * time and build a fresh presenter. newLoveTrackPresenterImpl skips providers and takes instances
 * that are already built. The same nine-argument order runs through the constructor, create,
 * provideInstance and the presenter's constructor, so a change to the presenter's parameters means
 * changing all of them together.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import com.ixvirio.app.domain.interactor.loveTrack.AddLoveTrackReplyUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.DeleteLoveTrackReplyUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.DeleteLoveTrackUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackLocalUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackMoreUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackNewReplyCountUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.HasNewLoveTrackUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.MarkOneLoveTrackReadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoveTrackPresenterImpl_Factory implements Factory<LoveTrackPresenterImpl> {
  /**
   * Providers are kept unresolved; no use case is obtained until get or provideInstance runs.
   */
  private final Provider<GetLoveTrackUseCase> getLoveTrackUseCaseProvider;

  private final Provider<GetLoveTrackLocalUseCase> getLoveTrackLocalUseCaseProvider;

  private final Provider<AddLoveTrackReplyUseCase> addLoveTrackReplyUseCaseProvider;

  private final Provider<DeleteLoveTrackReplyUseCase> deleteLoveTrackReplyUseCaseProvider;

  private final Provider<MarkOneLoveTrackReadUseCase> markOneLoveTrackReadUseCaseProvider;

  private final Provider<GetLoveTrackMoreUseCase> getLoveTrackMoreUseCaseProvider;

  /**
   * Despite the shorter name, this supplies GetLoveTrackNewReplyCountUseCase and fills the seventh
   * constructor argument.
   */
  private final Provider<GetLoveTrackNewReplyCountUseCase> newReplyUseCaseProvider;

  private final Provider<HasNewLoveTrackUseCase> hasNewLoveTrackUseCaseProvider;

  private final Provider<DeleteLoveTrackUseCase> deleteLoveTrackUseCaseProvider;

  /**
   * All nine provider types are distinct, so reordering any of them here or in the presenter's
   * constructor fails to compile instead of wiring the wrong use case.
   */
  public LoveTrackPresenterImpl_Factory(
      Provider<GetLoveTrackUseCase> getLoveTrackUseCaseProvider,
      Provider<GetLoveTrackLocalUseCase> getLoveTrackLocalUseCaseProvider,
      Provider<AddLoveTrackReplyUseCase> addLoveTrackReplyUseCaseProvider,
      Provider<DeleteLoveTrackReplyUseCase> deleteLoveTrackReplyUseCaseProvider,
      Provider<MarkOneLoveTrackReadUseCase> markOneLoveTrackReadUseCaseProvider,
      Provider<GetLoveTrackMoreUseCase> getLoveTrackMoreUseCaseProvider,
      Provider<GetLoveTrackNewReplyCountUseCase> newReplyUseCaseProvider,
      Provider<HasNewLoveTrackUseCase> hasNewLoveTrackUseCaseProvider,
      Provider<DeleteLoveTrackUseCase> deleteLoveTrackUseCaseProvider) {
    this.getLoveTrackUseCaseProvider = getLoveTrackUseCaseProvider;
    this.getLoveTrackLocalUseCaseProvider = getLoveTrackLocalUseCaseProvider;
    this.addLoveTrackReplyUseCaseProvider = addLoveTrackReplyUseCaseProvider;
    this.deleteLoveTrackReplyUseCaseProvider = deleteLoveTrackReplyUseCaseProvider;
    this.markOneLoveTrackReadUseCaseProvider = markOneLoveTrackReadUseCaseProvider;
    this.getLoveTrackMoreUseCaseProvider = getLoveTrackMoreUseCaseProvider;
    this.newReplyUseCaseProvider = newReplyUseCaseProvider;
    this.hasNewLoveTrackUseCaseProvider = hasNewLoveTrackUseCaseProvider;
    this.deleteLoveTrackUseCaseProvider = deleteLoveTrackUseCaseProvider;
  }

  @Override
  public LoveTrackPresenterImpl get() {
    // Delegates to provideInstance with the stored providers, so each call resolves all nine again
    // and returns a new presenter.
    return provideInstance(
        getLoveTrackUseCaseProvider,
        getLoveTrackLocalUseCaseProvider,
        addLoveTrackReplyUseCaseProvider,
        deleteLoveTrackReplyUseCaseProvider,
        markOneLoveTrackReadUseCaseProvider,
        getLoveTrackMoreUseCaseProvider,
        newReplyUseCaseProvider,
        hasNewLoveTrackUseCaseProvider,
        deleteLoveTrackUseCaseProvider);
  }

  /**
   * Static so a caller holding its own providers can build the presenter without a factory
   * instance.
   */
  public static LoveTrackPresenterImpl provideInstance(
      Provider<GetLoveTrackUseCase> getLoveTrackUseCaseProvider,
      Provider<GetLoveTrackLocalUseCase> getLoveTrackLocalUseCaseProvider,
      Provider<AddLoveTrackReplyUseCase> addLoveTrackReplyUseCaseProvider,
      Provider<DeleteLoveTrackReplyUseCase> deleteLoveTrackReplyUseCaseProvider,
      Provider<MarkOneLoveTrackReadUseCase> markOneLoveTrackReadUseCaseProvider,
      Provider<GetLoveTrackMoreUseCase> getLoveTrackMoreUseCaseProvider,
      Provider<GetLoveTrackNewReplyCountUseCase> newReplyUseCaseProvider,
      Provider<HasNewLoveTrackUseCase> hasNewLoveTrackUseCaseProvider,
      Provider<DeleteLoveTrackUseCase> deleteLoveTrackUseCaseProvider) {
    // get is called on each provider in the listed order, which is also the presenter
    // constructor's order; if any of those calls throws, no presenter is built.
    return new LoveTrackPresenterImpl(
        getLoveTrackUseCaseProvider.get(),
        getLoveTrackLocalUseCaseProvider.get(),
        addLoveTrackReplyUseCaseProvider.get(),
        deleteLoveTrackReplyUseCaseProvider.get(),
        markOneLoveTrackReadUseCaseProvider.get(),
        getLoveTrackMoreUseCaseProvider.get(),
        newReplyUseCaseProvider.get(),
        hasNewLoveTrackUseCaseProvider.get(),
        deleteLoveTrackUseCaseProvider.get());
  }

  /**
   * Only wraps the providers without calling any of them, so creating the factory does not build a
   * use case.
   */
  public static LoveTrackPresenterImpl_Factory create(
      Provider<GetLoveTrackUseCase> getLoveTrackUseCaseProvider,
      Provider<GetLoveTrackLocalUseCase> getLoveTrackLocalUseCaseProvider,
      Provider<AddLoveTrackReplyUseCase> addLoveTrackReplyUseCaseProvider,
      Provider<DeleteLoveTrackReplyUseCase> deleteLoveTrackReplyUseCaseProvider,
      Provider<MarkOneLoveTrackReadUseCase> markOneLoveTrackReadUseCaseProvider,
      Provider<GetLoveTrackMoreUseCase> getLoveTrackMoreUseCaseProvider,
      Provider<GetLoveTrackNewReplyCountUseCase> newReplyUseCaseProvider,
      Provider<HasNewLoveTrackUseCase> hasNewLoveTrackUseCaseProvider,
      Provider<DeleteLoveTrackUseCase> deleteLoveTrackUseCaseProvider) {
    return new LoveTrackPresenterImpl_Factory(
        getLoveTrackUseCaseProvider,
        getLoveTrackLocalUseCaseProvider,
        addLoveTrackReplyUseCaseProvider,
        deleteLoveTrackReplyUseCaseProvider,
        markOneLoveTrackReadUseCaseProvider,
        getLoveTrackMoreUseCaseProvider,
        newReplyUseCaseProvider,
        hasNewLoveTrackUseCaseProvider,
        deleteLoveTrackUseCaseProvider);
  }

  /**
   * Takes ready instances in the same nine-argument order and passes them unchanged to the
   * presenter's constructor.
   */
  public static LoveTrackPresenterImpl newLoveTrackPresenterImpl(
      GetLoveTrackUseCase getLoveTrackUseCase,
      GetLoveTrackLocalUseCase getLoveTrackLocalUseCase,
      AddLoveTrackReplyUseCase addLoveTrackReplyUseCase,
      DeleteLoveTrackReplyUseCase deleteLoveTrackReplyUseCase,
      MarkOneLoveTrackReadUseCase markOneLoveTrackReadUseCase,
      GetLoveTrackMoreUseCase getLoveTrackMoreUseCase,
      GetLoveTrackNewReplyCountUseCase newReplyUseCase,
      HasNewLoveTrackUseCase hasNewLoveTrackUseCase,
      DeleteLoveTrackUseCase deleteLoveTrackUseCase) {
    return new LoveTrackPresenterImpl(
        getLoveTrackUseCase,
        getLoveTrackLocalUseCase,
        addLoveTrackReplyUseCase,
        deleteLoveTrackReplyUseCase,
        markOneLoveTrackReadUseCase,
        getLoveTrackMoreUseCase,
        newReplyUseCase,
        hasNewLoveTrackUseCase,
        deleteLoveTrackUseCase);
  }
}
