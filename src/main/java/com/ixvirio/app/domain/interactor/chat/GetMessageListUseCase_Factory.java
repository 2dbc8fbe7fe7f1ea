/*
 * Produces GetMessageListUseCase instances for Dagger. It stores a members injector and three
 * providers at construction. Each get() takes a ThreadExecutor, a PostExecutionThread and a
 * MessageRepository from them, constructs the use case, and lets the injector act on it before
 * returning. create offers the same construction as a static method returning
 * Factory<GetMessageListUseCase>.
 */
package com.ixvirio.app.domain.interactor.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.MessageRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetMessageListUseCase_Factory implements Factory<GetMessageListUseCase> {
  private final MembersInjector<GetMessageListUseCase> getMessageListUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;

  public GetMessageListUseCase_Factory(
      MembersInjector<GetMessageListUseCase> getMessageListUseCaseMembersInjector, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<MessageRepository> messageRepositoryProvider) {  
    // Checked only under enabled JVM assertions. Otherwise a null dependency passes through here
    // and is only hit when get() dereferences it.
    assert getMessageListUseCaseMembersInjector != null;
    this.getMessageListUseCaseMembersInjector = getMessageListUseCaseMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public GetMessageListUseCase get() {    
    // Each get() builds a new use case. The three providers are queried left to right, in the
    // constructor's argument order.
    return MembersInjectors.injectMembers(getMessageListUseCaseMembersInjector, new GetMessageListUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), messageRepositoryProvider.get()));
  }

  public static Factory<GetMessageListUseCase> create(
      MembersInjector<GetMessageListUseCase> getMessageListUseCaseMembersInjector, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<MessageRepository> messageRepositoryProvider) {    
    return new GetMessageListUseCase_Factory(
        getMessageListUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, messageRepositoryProvider);
  }
}
