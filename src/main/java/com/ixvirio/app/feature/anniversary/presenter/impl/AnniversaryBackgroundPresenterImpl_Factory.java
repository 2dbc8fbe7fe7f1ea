/*
 * Builds ready-to-use AnniversaryBackgroundPresenterImpl instances for Dagger. The factory holds
 * three providers, one for each use case the presenter needs. Its get() hands them to
 * provideInstance, which runs the no-argument constructor and then assigns each use-case field
 * through the static setters of AnniversaryBackgroundPresenterImpl_MembersInjector. create wraps a
 * set of providers in a new factory, and newAnniversaryBackgroundPresenterImpl only runs the
 * constructor.
 */
package com.ixvirio.app.feature.anniversary.presenter.impl;

import com.ixvirio.app.domain.interactor.UploadPrivacyImageUseCase;
import com.ixvirio.app.domain.interactor.anniversary.GetAnniversaryBackgroundUseCase;
import com.ixvirio.app.domain.interactor.anniversary.UpdateAnniversaryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnniversaryBackgroundPresenterImpl_Factory implements Factory<AnniversaryBackgroundPresenterImpl> {
  /**
   * Each provider is asked for a value once per get() call, inside provideInstance, so what the
   * presenter receives depends on how the provider is scoped.
   */
  private final Provider<GetAnniversaryBackgroundUseCase> mGetAnniversaryBackgroundUseCaseProvider;

  private final Provider<UpdateAnniversaryUseCase> mUpdateAnniversaryUseCaseProvider;

  private final Provider<UploadPrivacyImageUseCase> mUploadPrivacyImageUseCaseProvider;

  public AnniversaryBackgroundPresenterImpl_Factory(
      Provider<GetAnniversaryBackgroundUseCase> mGetAnniversaryBackgroundUseCaseProvider,
      Provider<UpdateAnniversaryUseCase> mUpdateAnniversaryUseCaseProvider,
      Provider<UploadPrivacyImageUseCase> mUploadPrivacyImageUseCaseProvider) {
    this.mGetAnniversaryBackgroundUseCaseProvider = mGetAnniversaryBackgroundUseCaseProvider;
    this.mUpdateAnniversaryUseCaseProvider = mUpdateAnniversaryUseCaseProvider;
    this.mUploadPrivacyImageUseCaseProvider = mUploadPrivacyImageUseCaseProvider;
  }

  @Override
  public AnniversaryBackgroundPresenterImpl get() {
    // Returns a new presenter on every call; the three providers are passed through unchanged.
    return provideInstance(mGetAnniversaryBackgroundUseCaseProvider, mUpdateAnniversaryUseCaseProvider, mUploadPrivacyImageUseCaseProvider);
  }

  public static AnniversaryBackgroundPresenterImpl provideInstance(Provider<GetAnniversaryBackgroundUseCase> mGetAnniversaryBackgroundUseCaseProvider, Provider<UpdateAnniversaryUseCase> mUpdateAnniversaryUseCaseProvider, Provider<UploadPrivacyImageUseCase> mUploadPrivacyImageUseCaseProvider) {
    // Fields are assigned after construction, so the presenter's constructor cannot rely on any of
    // the three use cases being set yet.
    AnniversaryBackgroundPresenterImpl instance = new AnniversaryBackgroundPresenterImpl();
    AnniversaryBackgroundPresenterImpl_MembersInjector.injectMGetAnniversaryBackgroundUseCase(instance, mGetAnniversaryBackgroundUseCaseProvider.get());
    AnniversaryBackgroundPresenterImpl_MembersInjector.injectMUpdateAnniversaryUseCase(instance, mUpdateAnniversaryUseCaseProvider.get());
    AnniversaryBackgroundPresenterImpl_MembersInjector.injectMUploadPrivacyImageUseCase(instance, mUploadPrivacyImageUseCaseProvider.get());
    return instance;
  }

  public static AnniversaryBackgroundPresenterImpl_Factory create(Provider<GetAnniversaryBackgroundUseCase> mGetAnniversaryBackgroundUseCaseProvider, Provider<UpdateAnniversaryUseCase> mUpdateAnniversaryUseCaseProvider, Provider<UploadPrivacyImageUseCase> mUploadPrivacyImageUseCaseProvider) {
    return new AnniversaryBackgroundPresenterImpl_Factory(mGetAnniversaryBackgroundUseCaseProvider, mUpdateAnniversaryUseCaseProvider, mUploadPrivacyImageUseCaseProvider);
  }

  /**
   * Only runs the constructor; the caller must set the three use-case fields itself before the
   * presenter uses them.
   */
  public static AnniversaryBackgroundPresenterImpl newAnniversaryBackgroundPresenterImpl() {
    return new AnniversaryBackgroundPresenterImpl();
  }
}
