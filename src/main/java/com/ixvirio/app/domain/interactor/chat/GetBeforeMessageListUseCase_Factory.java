/*
 * Dagger Factory for GetBeforeMessageListUseCase. The constructor keeps a members injector and
 * providers for ThreadExecutor, PostExecutionThread and MessageRepository. On every get() it reads
 * one value from each provider, builds a new use case from them and then runs the members injector
 * on that object before returning it. The static create method returns the same kind of factory
 * under the Factory interface.
 */
package com.ixvirio.app.domain.interactor.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.MessageRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetBeforeMessageListUseCase_Factory implements Factory<GetBeforeMessageListUseCase> {
  private final MembersInjector<GetBeforeMessageListUseCase> getBeforeMessageListUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;

  public GetBeforeMessageListUseCase_Factory(
      MembersInjector<GetBeforeMessageListUseCase> getBeforeMessageListUseCaseMembersInjector, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<MessageRepository> messageRepositoryProvider) {  
    // These asserts only check for null when assertions are enabled in the JVM. With assertions
    // off, a null provider is kept and causes a failure later in get().
    assert getBeforeMessageListUseCaseMembersInjector != null;
    this.getBeforeMessageListUseCaseMembersInjector = getBeforeMessageListUseCaseMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public GetBeforeMessageListUseCase get() {    
    // The provider calls happen left to right in constructor parameter order. The result is a
    // distinct use case object per call, not a cached one.
    return MembersInjectors.injectMembers(getBeforeMessageListUseCaseMembersInjector, new GetBeforeMessageListUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), messageRepositoryProvider.get()));
  }

  public static Factory<GetBeforeMessageListUseCase> create(
      MembersInjector<GetBeforeMessageListUseCase> getBeforeMessageListUseCaseMembersInjector, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<MessageRepository> messageRepositoryProvider) {    
    return new GetBeforeMessageListUseCase_Factory(
        getBeforeMessageListUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, messageRepositoryProvider);
  }
}
