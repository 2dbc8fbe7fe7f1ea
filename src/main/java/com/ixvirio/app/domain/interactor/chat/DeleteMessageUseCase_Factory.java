/*
 * Creates DeleteMessageUseCase objects for Dagger. It holds a members injector plus providers for
 * the thread executor, the post-execution thread and the message repository. get() draws one value
 * from each provider, constructs the use case with them and passes it through
 * MembersInjectors.injectMembers before handing it back. create is a static factory method
 * equivalent to calling the constructor, typed as Factory<DeleteMessageUseCase>.
 */
package com.ixvirio.app.domain.interactor.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.MessageRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteMessageUseCase_Factory implements Factory<DeleteMessageUseCase> {
  private final MembersInjector<DeleteMessageUseCase> deleteMessageUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;

  public DeleteMessageUseCase_Factory(
      MembersInjector<DeleteMessageUseCase> deleteMessageUseCaseMembersInjector, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<MessageRepository> messageRepositoryProvider) {  
    // Null checks that take effect only when the JVM runs with assertions enabled. Otherwise null
    // is accepted here and surfaces on the first get().
    assert deleteMessageUseCaseMembersInjector != null;
    this.deleteMessageUseCaseMembersInjector = deleteMessageUseCaseMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public DeleteMessageUseCase get() {    
    // Each call asks every provider again and builds a new DeleteMessageUseCase. The arguments are
    // read left to right, in the same order the constructor declares them.
    return MembersInjectors.injectMembers(deleteMessageUseCaseMembersInjector, new DeleteMessageUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), messageRepositoryProvider.get()));
  }

  public static Factory<DeleteMessageUseCase> create(
      MembersInjector<DeleteMessageUseCase> deleteMessageUseCaseMembersInjector, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<MessageRepository> messageRepositoryProvider) {    
    return new DeleteMessageUseCase_Factory(
        deleteMessageUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, messageRepositoryProvider);
  }
}
