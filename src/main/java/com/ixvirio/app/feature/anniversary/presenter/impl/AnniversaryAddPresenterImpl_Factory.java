/*
 * Dagger Factory that builds AnniversaryAddPresenterImpl. It holds one Provider per use case, and
 * get() constructs the presenter with its no-argument constructor, then fills its three protected
 * fields through the static setters of AnniversaryAddPresenterImpl_MembersInjector. Every call to
 * get() or provideInstance creates a new presenter and asks each provider for a fresh value; this
 * class caches nothing.
 */
package com.ixvirio.app.feature.anniversary.presenter.impl;

import com.ixvirio.app.domain.interactor.anniversary.AddAnniversaryUseCase;
import com.ixvirio.app.domain.interactor.anniversary.UpdateAnniversaryUseCase;
import com.ixvirio.app.domain.interactor.home.GetAnniversaryDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnniversaryAddPresenterImpl_Factory implements Factory<AnniversaryAddPresenterImpl> {
  private final Provider<AddAnniversaryUseCase> mAddAnniversaryUseCaseProvider;

  private final Provider<UpdateAnniversaryUseCase> mUpdateAnniversaryUseCaseProvider;

  private final Provider<GetAnniversaryDetailUseCase> mAnniversaryDetailUseCaseProvider;

  public AnniversaryAddPresenterImpl_Factory(
      Provider<AddAnniversaryUseCase> mAddAnniversaryUseCaseProvider,
      Provider<UpdateAnniversaryUseCase> mUpdateAnniversaryUseCaseProvider,
      Provider<GetAnniversaryDetailUseCase> mAnniversaryDetailUseCaseProvider) {
    this.mAddAnniversaryUseCaseProvider = mAddAnniversaryUseCaseProvider;
    this.mUpdateAnniversaryUseCaseProvider = mUpdateAnniversaryUseCaseProvider;
    this.mAnniversaryDetailUseCaseProvider = mAnniversaryDetailUseCaseProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers so the instance path and the static
   * path inject identically.
   */
  @Override
  public AnniversaryAddPresenterImpl get() {
    return provideInstance(
      mAddAnniversaryUseCaseProvider,
      mUpdateAnniversaryUseCaseProvider,
      mAnniversaryDetailUseCaseProvider);
  }

  public static AnniversaryAddPresenterImpl provideInstance(
      Provider<AddAnniversaryUseCase> mAddAnniversaryUseCaseProvider,
      Provider<UpdateAnniversaryUseCase> mUpdateAnniversaryUseCaseProvider,
      Provider<GetAnniversaryDetailUseCase> mAnniversaryDetailUseCaseProvider) {
    // Constructs first and injects afterwards, because the presenter's constructor takes no
    // arguments and its dependencies are fields.
    AnniversaryAddPresenterImpl instance = new AnniversaryAddPresenterImpl();
    AnniversaryAddPresenterImpl_MembersInjector.injectMAddAnniversaryUseCase(instance, mAddAnniversaryUseCaseProvider.get());
    AnniversaryAddPresenterImpl_MembersInjector.injectMUpdateAnniversaryUseCase(instance, mUpdateAnniversaryUseCaseProvider.get());
    AnniversaryAddPresenterImpl_MembersInjector.injectMAnniversaryDetailUseCase(instance, mAnniversaryDetailUseCaseProvider.get());
    return instance;
  }

  /**
   * Only stores the providers without calling them, so no use case is obtained until get() runs.
   */
  public static AnniversaryAddPresenterImpl_Factory create(
      Provider<AddAnniversaryUseCase> mAddAnniversaryUseCaseProvider,
      Provider<UpdateAnniversaryUseCase> mUpdateAnniversaryUseCaseProvider,
      Provider<GetAnniversaryDetailUseCase> mAnniversaryDetailUseCaseProvider) {
    return new AnniversaryAddPresenterImpl_Factory(mAddAnniversaryUseCaseProvider, mUpdateAnniversaryUseCaseProvider, mAnniversaryDetailUseCaseProvider);
  }

  /**
   * Returns a presenter with no use cases set; its three fields stay null until they are injected
   * separately, for example through the members injector.
   */
  public static AnniversaryAddPresenterImpl newAnniversaryAddPresenterImpl() {
    return new AnniversaryAddPresenterImpl();
  }
}
