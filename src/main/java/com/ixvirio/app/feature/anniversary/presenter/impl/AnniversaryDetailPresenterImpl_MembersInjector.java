/*
 * Assigns the delete and detail use cases to an existing AnniversaryDetailPresenterImpl.
 * injectMembers takes one value from each stored provider and hands it to a static setter that
 * writes the presenter's protected field directly. AnniversaryDetailPresenterImpl_Factory calls
 * the same setters, so both paths assign the fields the same way.
 */
package com.ixvirio.app.feature.anniversary.presenter.impl;

import com.ixvirio.app.domain.interactor.anniversary.DeleteAnniversaryUseCase;
import com.ixvirio.app.domain.interactor.home.GetAnniversaryDetailUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnniversaryDetailPresenterImpl_MembersInjector implements MembersInjector<AnniversaryDetailPresenterImpl> {
  private final Provider<DeleteAnniversaryUseCase> mDeleteAnniversaryUseCaseProvider;

  private final Provider<GetAnniversaryDetailUseCase> mAnniversaryDetailUseCaseProvider;

  public AnniversaryDetailPresenterImpl_MembersInjector(
      Provider<DeleteAnniversaryUseCase> mDeleteAnniversaryUseCaseProvider,
      Provider<GetAnniversaryDetailUseCase> mAnniversaryDetailUseCaseProvider) {
    this.mDeleteAnniversaryUseCaseProvider = mDeleteAnniversaryUseCaseProvider;
    this.mAnniversaryDetailUseCaseProvider = mAnniversaryDetailUseCaseProvider;
  }

  public static MembersInjector<AnniversaryDetailPresenterImpl> create(
      Provider<DeleteAnniversaryUseCase> mDeleteAnniversaryUseCaseProvider,
      Provider<GetAnniversaryDetailUseCase> mAnniversaryDetailUseCaseProvider) {
    return new AnniversaryDetailPresenterImpl_MembersInjector(mDeleteAnniversaryUseCaseProvider, mAnniversaryDetailUseCaseProvider);
  }

  /**
   * Calls each provider's get() exactly once per invocation, in delete-then-detail order, and
   * replaces any earlier values.
   */
  @Override
  public void injectMembers(AnniversaryDetailPresenterImpl instance) {
    injectMDeleteAnniversaryUseCase(instance, mDeleteAnniversaryUseCaseProvider.get());
    injectMAnniversaryDetailUseCase(instance, mAnniversaryDetailUseCaseProvider.get());
  }

  /**
   * Static so the factory can use it without an injector instance; the value is stored without a
   * null check.
   */
  public static void injectMDeleteAnniversaryUseCase(AnniversaryDetailPresenterImpl instance, DeleteAnniversaryUseCase mDeleteAnniversaryUseCase) {
    instance.mDeleteAnniversaryUseCase = mDeleteAnniversaryUseCase;
  }

  public static void injectMAnniversaryDetailUseCase(AnniversaryDetailPresenterImpl instance, GetAnniversaryDetailUseCase mAnniversaryDetailUseCase) {
    instance.mAnniversaryDetailUseCase = mAnniversaryDetailUseCase;
  }
}
