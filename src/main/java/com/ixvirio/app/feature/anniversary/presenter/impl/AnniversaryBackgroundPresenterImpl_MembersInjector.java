/*
 * Fills the three use-case fields of an AnniversaryBackgroundPresenterImpl that already exists.
 * injectMembers takes one value from each stored provider and passes it to a static setter, which
 * writes the field directly. The same static setters are called by
 * AnniversaryBackgroundPresenterImpl_Factory.provideInstance, so both the factory path and this
 * injector path assign fields the same way. Because the setters write the fields directly, those
 * fields must stay visible from this package.
 */
package com.ixvirio.app.feature.anniversary.presenter.impl;

import com.ixvirio.app.domain.interactor.UploadPrivacyImageUseCase;
import com.ixvirio.app.domain.interactor.anniversary.GetAnniversaryBackgroundUseCase;
import com.ixvirio.app.domain.interactor.anniversary.UpdateAnniversaryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnniversaryBackgroundPresenterImpl_MembersInjector implements MembersInjector<AnniversaryBackgroundPresenterImpl> {
  /**
   * Read only inside injectMembers; the static setters take their values as arguments and do not
   * use these providers.
   */
  private final Provider<GetAnniversaryBackgroundUseCase> mGetAnniversaryBackgroundUseCaseProvider;

  private final Provider<UpdateAnniversaryUseCase> mUpdateAnniversaryUseCaseProvider;

  private final Provider<UploadPrivacyImageUseCase> mUploadPrivacyImageUseCaseProvider;

  public AnniversaryBackgroundPresenterImpl_MembersInjector(
      Provider<GetAnniversaryBackgroundUseCase> mGetAnniversaryBackgroundUseCaseProvider,
      Provider<UpdateAnniversaryUseCase> mUpdateAnniversaryUseCaseProvider,
      Provider<UploadPrivacyImageUseCase> mUploadPrivacyImageUseCaseProvider) {
    this.mGetAnniversaryBackgroundUseCaseProvider = mGetAnniversaryBackgroundUseCaseProvider;
    this.mUpdateAnniversaryUseCaseProvider = mUpdateAnniversaryUseCaseProvider;
    this.mUploadPrivacyImageUseCaseProvider = mUploadPrivacyImageUseCaseProvider;
  }

  /**
   * Returns the injector as its MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<AnniversaryBackgroundPresenterImpl> create(
      Provider<GetAnniversaryBackgroundUseCase> mGetAnniversaryBackgroundUseCaseProvider,
      Provider<UpdateAnniversaryUseCase> mUpdateAnniversaryUseCaseProvider,
      Provider<UploadPrivacyImageUseCase> mUploadPrivacyImageUseCaseProvider) {
    return new AnniversaryBackgroundPresenterImpl_MembersInjector(mGetAnniversaryBackgroundUseCaseProvider, mUpdateAnniversaryUseCaseProvider, mUploadPrivacyImageUseCaseProvider);
  }

  /**
   * Fields are assigned in a fixed order (get-background, update, upload), with one provider get()
   * call for each field on every invocation.
   */
  @Override
  public void injectMembers(AnniversaryBackgroundPresenterImpl instance) {
    injectMGetAnniversaryBackgroundUseCase(instance, mGetAnniversaryBackgroundUseCaseProvider.get());
    injectMUpdateAnniversaryUseCase(instance, mUpdateAnniversaryUseCaseProvider.get());
    injectMUploadPrivacyImageUseCase(instance, mUploadPrivacyImageUseCaseProvider.get());
  }

  /**
   * Static so the factory can assign this field without building an injector; it overwrites any
   * value the field already has.
   */
  public static void injectMGetAnniversaryBackgroundUseCase(AnniversaryBackgroundPresenterImpl instance, GetAnniversaryBackgroundUseCase mGetAnniversaryBackgroundUseCase) {
    instance.mGetAnniversaryBackgroundUseCase = mGetAnniversaryBackgroundUseCase;
  }

  public static void injectMUpdateAnniversaryUseCase(AnniversaryBackgroundPresenterImpl instance, UpdateAnniversaryUseCase mUpdateAnniversaryUseCase) {
    instance.mUpdateAnniversaryUseCase = mUpdateAnniversaryUseCase;
  }

  /**
   * The value is not checked, so a null from the provider is stored as it is.
   */
  public static void injectMUploadPrivacyImageUseCase(AnniversaryBackgroundPresenterImpl instance, UploadPrivacyImageUseCase mUploadPrivacyImageUseCase) {
    instance.mUploadPrivacyImageUseCase = mUploadPrivacyImageUseCase;
  }
}
