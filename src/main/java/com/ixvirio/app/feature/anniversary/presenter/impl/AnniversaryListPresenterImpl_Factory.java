/*
 * Builds AnniversaryListPresenterImpl instances for Dagger. get() creates the presenter with its
 * no-argument constructor, then takes one value from each stored Provider and passes it to the
 * members injector's static setters. The providers are kept in final fields, so each get() call
 * asks them again. Whether that yields new or shared use cases depends on the providers.
 */
package com.ixvirio.app.feature.anniversary.presenter.impl;

import com.ixvirio.app.domain.interactor.anniversary.DeleteAnniversaryUseCase;
import com.ixvirio.app.domain.interactor.anniversary.GetAnniversaryListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnniversaryListPresenterImpl_Factory implements Factory<AnniversaryListPresenterImpl> {
  private final Provider<GetAnniversaryListUseCase> mGetAnniversaryListUseCaseProvider;

  private final Provider<DeleteAnniversaryUseCase> mDeleteAnniversaryUseCaseProvider;

  public AnniversaryListPresenterImpl_Factory(
      Provider<GetAnniversaryListUseCase> mGetAnniversaryListUseCaseProvider,
      Provider<DeleteAnniversaryUseCase> mDeleteAnniversaryUseCaseProvider) {
    this.mGetAnniversaryListUseCaseProvider = mGetAnniversaryListUseCaseProvider;
    this.mDeleteAnniversaryUseCaseProvider = mDeleteAnniversaryUseCaseProvider;
  }

  @Override
  public AnniversaryListPresenterImpl get() {
    // Runs the same steps as the static provideInstance, so code holding only the providers can
    // build a presenter without a factory object.
    return provideInstance(mGetAnniversaryListUseCaseProvider, mDeleteAnniversaryUseCaseProvider);
  }

  public static AnniversaryListPresenterImpl provideInstance(
      Provider<GetAnniversaryListUseCase> mGetAnniversaryListUseCaseProvider,
      Provider<DeleteAnniversaryUseCase> mDeleteAnniversaryUseCaseProvider) {
    AnniversaryListPresenterImpl instance = new AnniversaryListPresenterImpl();
    // The fields are set only after the constructor returns, so they are still unset while it
    // runs. The same static setters are used by injectMembers, so both paths fill the presenter
    // alike.
    AnniversaryListPresenterImpl_MembersInjector.injectMGetAnniversaryListUseCase(
        instance, mGetAnniversaryListUseCaseProvider.get());
    AnniversaryListPresenterImpl_MembersInjector.injectMDeleteAnniversaryUseCase(
        instance, mDeleteAnniversaryUseCaseProvider.get());
    return instance;
  }

  public static AnniversaryListPresenterImpl_Factory create(
      Provider<GetAnniversaryListUseCase> mGetAnniversaryListUseCaseProvider,
      Provider<DeleteAnniversaryUseCase> mDeleteAnniversaryUseCaseProvider) {
    return new AnniversaryListPresenterImpl_Factory(
        mGetAnniversaryListUseCaseProvider, mDeleteAnniversaryUseCaseProvider);
  }

  /**
   * Builds a presenter with neither use case field set.
   */
  public static AnniversaryListPresenterImpl newAnniversaryListPresenterImpl() {
    return new AnniversaryListPresenterImpl();
  }
}
