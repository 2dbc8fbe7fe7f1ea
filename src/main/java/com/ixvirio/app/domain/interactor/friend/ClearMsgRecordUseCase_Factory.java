/*
 * Provides ClearMsgRecordUseCase instances. Each get() asks the MessageRepository, ThreadExecutor
 * and PostExecutionThread providers for a value and passes them to the ClearMsgRecordUseCase
 * constructor with the repository first. It then runs the members injector on the result and
 * returns it. The factory stores only the injector and the three providers, so each call builds a
 * new use case from whatever the providers return at that time.
 */
package com.ixvirio.app.domain.interactor.friend;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.MessageRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClearMsgRecordUseCase_Factory implements Factory<ClearMsgRecordUseCase> {
  private final MembersInjector<ClearMsgRecordUseCase> clearMsgRecordUseCaseMembersInjector;
  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ClearMsgRecordUseCase_Factory(
      MembersInjector<ClearMsgRecordUseCase> clearMsgRecordUseCaseMembersInjector,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These are active only when assertions are enabled. In a normal run a null argument is
    // accepted here and fails later inside get().
    assert clearMsgRecordUseCaseMembersInjector != null;
    this.clearMsgRecordUseCaseMembersInjector = clearMsgRecordUseCaseMembersInjector;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ClearMsgRecordUseCase get() {
    return MembersInjectors.injectMembers(
        clearMsgRecordUseCaseMembersInjector,
        new ClearMsgRecordUseCase(
            messageRepositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Same as calling the constructor, except that the result is returned as a Factory.
   */
  public static Factory<ClearMsgRecordUseCase> create(
      MembersInjector<ClearMsgRecordUseCase> clearMsgRecordUseCaseMembersInjector,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ClearMsgRecordUseCase_Factory(
        clearMsgRecordUseCaseMembersInjector,
        messageRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
