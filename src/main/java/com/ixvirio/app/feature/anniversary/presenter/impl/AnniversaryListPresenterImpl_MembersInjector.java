/*
 * Fills the two use case fields of an AnniversaryListPresenterImpl that already exists.
 * injectMembers reads one value from each stored Provider, list first and then delete, and hands
 * each to a static setter that assigns the presenter's field directly. The factory calls the same
 * static setters right after it constructs a presenter, so both paths set the fields the same way.
 * Each injectMembers call asks the providers again rather than reusing earlier values.
 */
package com.ixvirio.app.feature.anniversary.presenter.impl;

import com.ixvirio.app.domain.interactor.anniversary.DeleteAnniversaryUseCase;
import com.ixvirio.app.domain.interactor.anniversary.GetAnniversaryListUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnniversaryListPresenterImpl_MembersInjector
    implements MembersInjector<AnniversaryListPresenterImpl> {
  private final Provider<GetAnniversaryListUseCase> mGetAnniversaryListUseCaseProvider;

  private final Provider<DeleteAnniversaryUseCase> mDeleteAnniversaryUseCaseProvider;

  public AnniversaryListPresenterImpl_MembersInjector(
      Provider<GetAnniversaryListUseCase> mGetAnniversaryListUseCaseProvider,
      Provider<DeleteAnniversaryUseCase> mDeleteAnniversaryUseCaseProvider) {
    this.mGetAnniversaryListUseCaseProvider = mGetAnniversaryListUseCaseProvider;
    this.mDeleteAnniversaryUseCaseProvider = mDeleteAnniversaryUseCaseProvider;
  }

  /**
   * Returns the interface type, so callers see only injectMembers and not the provider fields.
   */
  public static MembersInjector<AnniversaryListPresenterImpl> create(
      Provider<GetAnniversaryListUseCase> mGetAnniversaryListUseCaseProvider,
      Provider<DeleteAnniversaryUseCase> mDeleteAnniversaryUseCaseProvider) {
    return new AnniversaryListPresenterImpl_MembersInjector(
        mGetAnniversaryListUseCaseProvider, mDeleteAnniversaryUseCaseProvider);
  }

  @Override
  public void injectMembers(AnniversaryListPresenterImpl instance) {
    injectMGetAnniversaryListUseCase(instance, mGetAnniversaryListUseCaseProvider.get());
    injectMDeleteAnniversaryUseCase(instance, mDeleteAnniversaryUseCaseProvider.get());
  }

  public static void injectMGetAnniversaryListUseCase(
      AnniversaryListPresenterImpl instance,
      GetAnniversaryListUseCase mGetAnniversaryListUseCase) {
    // Assigns with no null check, so a null from the provider is stored as is and replaces any
    // earlier value.
    instance.mGetAnniversaryListUseCase = mGetAnniversaryListUseCase;
  }

  public static void injectMDeleteAnniversaryUseCase(
      AnniversaryListPresenterImpl instance, DeleteAnniversaryUseCase mDeleteAnniversaryUseCase) {
    instance.mDeleteAnniversaryUseCase = mDeleteAnniversaryUseCase;
  }
}
