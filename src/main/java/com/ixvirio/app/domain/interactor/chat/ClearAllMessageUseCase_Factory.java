/*
 * Supplies ClearAllMessageUseCase instances through Dagger's Factory interface. The constructor
 * stores one members injector and three providers. Each get() call then takes a ThreadExecutor, a
 * PostExecutionThread and a MessageRepository from those providers and builds the use case. It
 * lets the members injector act on the new object before returning it. The static create method
 * wraps the same constructor and exposes only the Factory type.
 */
package com.ixvirio.app.domain.interactor.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.MessageRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClearAllMessageUseCase_Factory implements Factory<ClearAllMessageUseCase> {
  private final MembersInjector<ClearAllMessageUseCase> clearAllMessageUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;

  public ClearAllMessageUseCase_Factory(
      MembersInjector<ClearAllMessageUseCase> clearAllMessageUseCaseMembersInjector, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<MessageRepository> messageRepositoryProvider) {  
    // These assert checks run only when the JVM has assertions enabled. Without them a null
    // argument is stored as is and only fails when get() calls it.
    assert clearAllMessageUseCaseMembersInjector != null;
    this.clearAllMessageUseCaseMembersInjector = clearAllMessageUseCaseMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public ClearAllMessageUseCase get() {    
    // Java evaluates the three provider calls left to right, matching the use case constructor's
    // parameter order. A fresh use case is built on every get() call.
    return MembersInjectors.injectMembers(clearAllMessageUseCaseMembersInjector, new ClearAllMessageUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), messageRepositoryProvider.get()));
  }

  public static Factory<ClearAllMessageUseCase> create(
      MembersInjector<ClearAllMessageUseCase> clearAllMessageUseCaseMembersInjector, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<MessageRepository> messageRepositoryProvider) {    
    return new ClearAllMessageUseCase_Factory(
        clearAllMessageUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, messageRepositoryProvider);
  }
}
