/*
 * Builds SaveUnSendTextMsgUseCase objects on demand. get() asks the ThreadExecutor,
 * PostExecutionThread and MessageRepository providers for a value each time, in the order the use
 * case constructor expects them. It constructs the use case with those values and runs the members
 * injector on it, and MembersInjectors.injectMembers returns that same instance. Nothing is
 * cached, so two calls to get() yield two separate use cases, each holding whatever the providers
 * returned at that moment.
 */
package com.ixvirio.app.domain.interactor.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.MessageRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SaveUnSendTextMsgUseCase_Factory implements Factory<SaveUnSendTextMsgUseCase> {
  private final MembersInjector<SaveUnSendTextMsgUseCase> saveUnSendTextMsgUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;

  public SaveUnSendTextMsgUseCase_Factory(
      MembersInjector<SaveUnSendTextMsgUseCase> saveUnSendTextMsgUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    // These checks only fire with assertions enabled. A null provider otherwise passes silently
    // until get() dereferences it.
    assert saveUnSendTextMsgUseCaseMembersInjector != null;
    this.saveUnSendTextMsgUseCaseMembersInjector = saveUnSendTextMsgUseCaseMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public SaveUnSendTextMsgUseCase get() {
    return MembersInjectors.injectMembers(
        saveUnSendTextMsgUseCaseMembersInjector,
        new SaveUnSendTextMsgUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            messageRepositoryProvider.get()));
  }

  /**
   * Convenience constructor wrapper that exposes the result as a Factory. It takes the same four
   * arguments in the same order.
   */
  public static Factory<SaveUnSendTextMsgUseCase> create(
      MembersInjector<SaveUnSendTextMsgUseCase> saveUnSendTextMsgUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new SaveUnSendTextMsgUseCase_Factory(
        saveUnSendTextMsgUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        messageRepositoryProvider);
  }
}
