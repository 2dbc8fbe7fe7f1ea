/*
 * Supplies SaveUnSendMediaMsgUseCase instances for Dagger. Each get() call pulls a ThreadExecutor,
 * a PostExecutionThread and a MessageRepository from their providers and passes them to the use
 * case constructor in that order. It then hands the new object to the members injector before
 * returning it. The factory holds only the four final references given at construction, so it
 * keeps no per-call state and does not cache the use case it builds.
 */
package com.ixvirio.app.domain.interactor.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.MessageRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SaveUnSendMediaMsgUseCase_Factory implements Factory<SaveUnSendMediaMsgUseCase> {
  private final MembersInjector<SaveUnSendMediaMsgUseCase> saveUnSendMediaMsgUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;

  public SaveUnSendMediaMsgUseCase_Factory(
      MembersInjector<SaveUnSendMediaMsgUseCase> saveUnSendMediaMsgUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    // These null checks run only when the JVM has assertions enabled. Without them, a null
    // provider shows up later as a NullPointerException inside get() rather than here.
    assert saveUnSendMediaMsgUseCaseMembersInjector != null;
    this.saveUnSendMediaMsgUseCaseMembersInjector = saveUnSendMediaMsgUseCaseMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public SaveUnSendMediaMsgUseCase get() {
    return MembersInjectors.injectMembers(
        saveUnSendMediaMsgUseCaseMembersInjector,
        new SaveUnSendMediaMsgUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            messageRepositoryProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the instance typed as the
   * Factory interface.
   */
  public static Factory<SaveUnSendMediaMsgUseCase> create(
      MembersInjector<SaveUnSendMediaMsgUseCase> saveUnSendMediaMsgUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new SaveUnSendMediaMsgUseCase_Factory(
        saveUnSendMediaMsgUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        messageRepositoryProvider);
  }
}
