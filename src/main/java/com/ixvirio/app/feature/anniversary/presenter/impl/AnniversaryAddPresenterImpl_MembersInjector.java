/*
 * Dagger MembersInjector that fills the three use-case fields of an existing
 * AnniversaryAddPresenterImpl. injectMembers pulls one value from each stored provider and passes
 * it to the matching static setter, and the same static setters are called by
 * AnniversaryAddPresenterImpl_Factory after construction. The setters write the presenter's
 * protected fields directly, which compiles because protected members are visible within the same
 * package.
 */
package com.ixvirio.app.feature.anniversary.presenter.impl;

import com.ixvirio.app.domain.interactor.anniversary.AddAnniversaryUseCase;
import com.ixvirio.app.domain.interactor.anniversary.UpdateAnniversaryUseCase;
import com.ixvirio.app.domain.interactor.home.GetAnniversaryDetailUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnniversaryAddPresenterImpl_MembersInjector implements MembersInjector<AnniversaryAddPresenterImpl> {
  private final Provider<AddAnniversaryUseCase> mAddAnniversaryUseCaseProvider;

  private final Provider<UpdateAnniversaryUseCase> mUpdateAnniversaryUseCaseProvider;

  private final Provider<GetAnniversaryDetailUseCase> mAnniversaryDetailUseCaseProvider;

  /**
   * Providers are stored unresolved, so each injectMembers call obtains its values from them at
   * that moment.
   */
  public AnniversaryAddPresenterImpl_MembersInjector(
      Provider<AddAnniversaryUseCase> mAddAnniversaryUseCaseProvider,
      Provider<UpdateAnniversaryUseCase> mUpdateAnniversaryUseCaseProvider,
      Provider<GetAnniversaryDetailUseCase> mAnniversaryDetailUseCaseProvider) {
    this.mAddAnniversaryUseCaseProvider = mAddAnniversaryUseCaseProvider;
    this.mUpdateAnniversaryUseCaseProvider = mUpdateAnniversaryUseCaseProvider;
    this.mAnniversaryDetailUseCaseProvider = mAnniversaryDetailUseCaseProvider;
  }

  /**
   * Static counterpart of the constructor; it only wraps the providers and does not call them.
   */
  public static MembersInjector<AnniversaryAddPresenterImpl> create(
      Provider<AddAnniversaryUseCase> mAddAnniversaryUseCaseProvider,
      Provider<UpdateAnniversaryUseCase> mUpdateAnniversaryUseCaseProvider,
      Provider<GetAnniversaryDetailUseCase> mAnniversaryDetailUseCaseProvider) {
    return new AnniversaryAddPresenterImpl_MembersInjector(mAddAnniversaryUseCaseProvider, mUpdateAnniversaryUseCaseProvider, mAnniversaryDetailUseCaseProvider);
  }

  @Override
  public void injectMembers(AnniversaryAddPresenterImpl instance) {
    // Injecting the same instance twice runs a second round of provider calls and overwrites the
    // values from the first.
    injectMAddAnniversaryUseCase(instance, mAddAnniversaryUseCaseProvider.get());
    injectMUpdateAnniversaryUseCase(instance, mUpdateAnniversaryUseCaseProvider.get());
    injectMAnniversaryDetailUseCase(instance, mAnniversaryDetailUseCaseProvider.get());
  }

  public static void injectMAddAnniversaryUseCase(AnniversaryAddPresenterImpl instance,
      AddAnniversaryUseCase mAddAnniversaryUseCase) {
    // A plain field write with no null check; passing null leaves the presenter holding a null use
    // case.
    instance.mAddAnniversaryUseCase = mAddAnniversaryUseCase;
  }

  public static void injectMUpdateAnniversaryUseCase(AnniversaryAddPresenterImpl instance,
      UpdateAnniversaryUseCase mUpdateAnniversaryUseCase) {
    instance.mUpdateAnniversaryUseCase = mUpdateAnniversaryUseCase;
  }

  public static void injectMAnniversaryDetailUseCase(AnniversaryAddPresenterImpl instance,
      GetAnniversaryDetailUseCase mAnniversaryDetailUseCase) {
    instance.mAnniversaryDetailUseCase = mAnniversaryDetailUseCase;
  }
}
