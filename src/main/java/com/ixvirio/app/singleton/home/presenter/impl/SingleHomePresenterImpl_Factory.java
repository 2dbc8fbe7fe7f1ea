/*
 * Builds SingleHomePresenterImpl in two steps. It first constructs the presenter with the three
 * use cases taken from their providers. It then passes the new instance to the members injector,
 * which fills the field-injected helper. The providers and the injector are held from construction
 * on, and every get call reads them again.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import com.ixvirio.app.domain.interactor.account.SyncAccountStatusUseCase;
import com.ixvirio.app.domain.interactor.single.GetGameGrayControlUseCase;
import com.ixvirio.app.domain.interactor.single.HasNewNoticeUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SingleHomePresenterImpl_Factory implements Factory<SingleHomePresenterImpl> {
  private final MembersInjector<SingleHomePresenterImpl> singleHomePresenterImplMembersInjector;

  private final Provider<HasNewNoticeUseCase> hasNewNoticeUseCaseProvider;

  private final Provider<SyncAccountStatusUseCase> syncAccountStatusUseCaseProvider;

  private final Provider<GetGameGrayControlUseCase> mGetGameGrayControlUseCaseProvider;

  public SingleHomePresenterImpl_Factory(
      MembersInjector<SingleHomePresenterImpl> singleHomePresenterImplMembersInjector,
      Provider<HasNewNoticeUseCase> hasNewNoticeUseCaseProvider,
      Provider<SyncAccountStatusUseCase> syncAccountStatusUseCaseProvider,
      Provider<GetGameGrayControlUseCase> mGetGameGrayControlUseCaseProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null is stored
    // and fails later, inside get.
    assert singleHomePresenterImplMembersInjector != null;
    this.singleHomePresenterImplMembersInjector = singleHomePresenterImplMembersInjector;
    assert hasNewNoticeUseCaseProvider != null;
    this.hasNewNoticeUseCaseProvider = hasNewNoticeUseCaseProvider;
    assert syncAccountStatusUseCaseProvider != null;
    this.syncAccountStatusUseCaseProvider = syncAccountStatusUseCaseProvider;
    assert mGetGameGrayControlUseCaseProvider != null;
    this.mGetGameGrayControlUseCaseProvider = mGetGameGrayControlUseCaseProvider;
  }

  @Override
  public SingleHomePresenterImpl get() {
    // Every call builds a new presenter and asks each provider again. Constructor arguments come
    // first and field injection second, which matches the order the presenter relies on, where
    // mGameGrayHelper is unset during its constructor.
    return MembersInjectors.injectMembers(
        singleHomePresenterImplMembersInjector,
        new SingleHomePresenterImpl(
            hasNewNoticeUseCaseProvider.get(),
            syncAccountStatusUseCaseProvider.get(),
            mGetGameGrayControlUseCaseProvider.get()));
  }

  /**
   * Static entry point that only forwards its four arguments to the constructor, adding no checks
   * of its own beyond those asserts.
   */
  public static Factory<SingleHomePresenterImpl> create(
      MembersInjector<SingleHomePresenterImpl> singleHomePresenterImplMembersInjector,
      Provider<HasNewNoticeUseCase> hasNewNoticeUseCaseProvider,
      Provider<SyncAccountStatusUseCase> syncAccountStatusUseCaseProvider,
      Provider<GetGameGrayControlUseCase> mGetGameGrayControlUseCaseProvider) {
    return new SingleHomePresenterImpl_Factory(
        singleHomePresenterImplMembersInjector,
        hasNewNoticeUseCaseProvider,
        syncAccountStatusUseCaseProvider,
        mGetGameGrayControlUseCaseProvider);
  }
}
