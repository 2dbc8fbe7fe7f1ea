/*
 * Builds AnniversaryDetailPresenterImpl instances for Dagger from two providers, one for the
 * delete use case and one for the detail use case. get() passes both to provideInstance, which
 * runs the no-argument constructor and then assigns the fields through the static setters of
 * AnniversaryDetailPresenterImpl_MembersInjector. create wraps providers in a new factory, and
 * newAnniversaryDetailPresenterImpl runs only the constructor.
 */
package com.ixvirio.app.feature.anniversary.presenter.impl;

import com.ixvirio.app.domain.interactor.anniversary.DeleteAnniversaryUseCase;
import com.ixvirio.app.domain.interactor.home.GetAnniversaryDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnniversaryDetailPresenterImpl_Factory implements Factory<AnniversaryDetailPresenterImpl> {
  private final Provider<DeleteAnniversaryUseCase> mDeleteAnniversaryUseCaseProvider;

  private final Provider<GetAnniversaryDetailUseCase> mAnniversaryDetailUseCaseProvider;

  public AnniversaryDetailPresenterImpl_Factory(
      Provider<DeleteAnniversaryUseCase> mDeleteAnniversaryUseCaseProvider,
      Provider<GetAnniversaryDetailUseCase> mAnniversaryDetailUseCaseProvider) {
    this.mDeleteAnniversaryUseCaseProvider = mDeleteAnniversaryUseCaseProvider;
    this.mAnniversaryDetailUseCaseProvider = mAnniversaryDetailUseCaseProvider;
  }

  @Override
  public AnniversaryDetailPresenterImpl get() {
    // Produces a new presenter on each call, asking each provider for one value.
    return provideInstance(mDeleteAnniversaryUseCaseProvider, mAnniversaryDetailUseCaseProvider);
  }

  public static AnniversaryDetailPresenterImpl provideInstance(Provider<DeleteAnniversaryUseCase> mDeleteAnniversaryUseCaseProvider, Provider<GetAnniversaryDetailUseCase> mAnniversaryDetailUseCaseProvider) {
    // The delete use case is assigned before the detail use case; both are set before the instance
    // is returned, so destroy can dispose both.
    AnniversaryDetailPresenterImpl instance = new AnniversaryDetailPresenterImpl();
    AnniversaryDetailPresenterImpl_MembersInjector.injectMDeleteAnniversaryUseCase(instance, mDeleteAnniversaryUseCaseProvider.get());
    AnniversaryDetailPresenterImpl_MembersInjector.injectMAnniversaryDetailUseCase(instance, mAnniversaryDetailUseCaseProvider.get());
    return instance;
  }

  public static AnniversaryDetailPresenterImpl_Factory create(Provider<DeleteAnniversaryUseCase> mDeleteAnniversaryUseCaseProvider, Provider<GetAnniversaryDetailUseCase> mAnniversaryDetailUseCaseProvider) {
    return new AnniversaryDetailPresenterImpl_Factory(mDeleteAnniversaryUseCaseProvider, mAnniversaryDetailUseCaseProvider);
  }

  /**
   * Leaves both use-case fields for the caller to assign; destroy and both request methods
   * dereference them.
   */
  public static AnniversaryDetailPresenterImpl newAnniversaryDetailPresenterImpl() {
    return new AnniversaryDetailPresenterImpl();
  }
}
