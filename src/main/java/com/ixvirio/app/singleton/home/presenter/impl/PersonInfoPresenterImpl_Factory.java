/*
 * Supplies PersonInfoPresenterImpl to Dagger by pulling a value from each of three providers on
 * every get call and passing them to the presenter constructor. create is a static shortcut that
 * returns a new factory over the same providers.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import com.ixvirio.app.domain.interactor.friend.InviteFriendUseCase;
import com.ixvirio.app.domain.interactor.single.GetPersonInfoUseCase;
import com.ixvirio.app.domain.interactor.single.ReportPersonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonInfoPresenterImpl_Factory implements Factory<PersonInfoPresenterImpl> {
  private final Provider<GetPersonInfoUseCase> getPersonInfoUseCaseProvider;
  
  private final Provider<ReportPersonUseCase> reportPersonUseCaseProvider;
  
  private final Provider<InviteFriendUseCase> inviteFriendUseCaseProvider;

  public PersonInfoPresenterImpl_Factory(
      Provider<GetPersonInfoUseCase> getPersonInfoUseCaseProvider,
      Provider<ReportPersonUseCase> reportPersonUseCaseProvider,
      Provider<InviteFriendUseCase> inviteFriendUseCaseProvider) {
    // These checks run only with assertions enabled; without them a null provider is kept and the
    // failure surfaces at get.
    assert getPersonInfoUseCaseProvider != null;
    this.getPersonInfoUseCaseProvider = getPersonInfoUseCaseProvider;
    assert reportPersonUseCaseProvider != null;
    this.reportPersonUseCaseProvider = reportPersonUseCaseProvider;
    assert inviteFriendUseCaseProvider != null;
    this.inviteFriendUseCaseProvider = inviteFriendUseCaseProvider;
  }

  @Override
  public PersonInfoPresenterImpl get() {
    // The order must match the presenter constructor: person info, then report, then invite.
    return new PersonInfoPresenterImpl(
        getPersonInfoUseCaseProvider.get(), 
        reportPersonUseCaseProvider.get(), 
        inviteFriendUseCaseProvider.get());
  }

  public static Factory<PersonInfoPresenterImpl> create(
      Provider<GetPersonInfoUseCase> getPersonInfoUseCaseProvider,
      Provider<ReportPersonUseCase> reportPersonUseCaseProvider,
      Provider<InviteFriendUseCase> inviteFriendUseCaseProvider) {  
    return new PersonInfoPresenterImpl_Factory(
        getPersonInfoUseCaseProvider, reportPersonUseCaseProvider, inviteFriendUseCaseProvider);
  }
}
