/*
 * Provides MarkAllMessageReadUseCase objects through Dagger's Factory interface. The constructor
 * saves a members injector and providers for ThreadExecutor, PostExecutionThread and
 * MessageRepository. Each get() pulls one value from each provider, constructs a new use case with
 * them, then applies the members injector before returning the object. create is a static wrapper
 * around the constructor that hides the concrete factory class behind the Factory type.
 */
package com.ixvirio.app.domain.interactor.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.MessageRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MarkAllMessageReadUseCase_Factory implements Factory<MarkAllMessageReadUseCase> {
  private final MembersInjector<MarkAllMessageReadUseCase> markAllMessageReadUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;

  public MarkAllMessageReadUseCase_Factory(
      MembersInjector<MarkAllMessageReadUseCase> markAllMessageReadUseCaseMembersInjector, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<MessageRepository> messageRepositoryProvider) {  
    // These null checks apply only with JVM assertions enabled. With them disabled, a null
    // argument is kept and only fails once get() uses it.
    assert markAllMessageReadUseCaseMembersInjector != null;
    this.markAllMessageReadUseCaseMembersInjector = markAllMessageReadUseCaseMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public MarkAllMessageReadUseCase get() {    
    // Arguments are evaluated left to right in the constructor's parameter order. No instance is
    // reused: every call yields a new use case.
    return MembersInjectors.injectMembers(markAllMessageReadUseCaseMembersInjector, new MarkAllMessageReadUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), messageRepositoryProvider.get()));
  }

  public static Factory<MarkAllMessageReadUseCase> create(
      MembersInjector<MarkAllMessageReadUseCase> markAllMessageReadUseCaseMembersInjector, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<MessageRepository> messageRepositoryProvider) {    
    return new MarkAllMessageReadUseCase_Factory(
        markAllMessageReadUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, messageRepositoryProvider);
  }
}
