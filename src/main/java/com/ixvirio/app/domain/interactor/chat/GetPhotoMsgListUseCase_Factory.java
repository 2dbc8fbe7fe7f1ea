/*
 * Dagger Factory that builds GetPhotoMsgListUseCase. The constructor records a members injector
 * and providers for the thread executor, post-execution thread and message repository. get() asks
 * each provider for a value, creates a new use case from the three results, and runs
 * MembersInjectors.injectMembers on it before returning it. The static create method returns an
 * equivalent factory typed as the Factory interface.
 */
package com.ixvirio.app.domain.interactor.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.MessageRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetPhotoMsgListUseCase_Factory implements Factory<GetPhotoMsgListUseCase> {
  private final MembersInjector<GetPhotoMsgListUseCase> getPhotoMsgListUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;

  public GetPhotoMsgListUseCase_Factory(
      MembersInjector<GetPhotoMsgListUseCase> getPhotoMsgListUseCaseMembersInjector, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<MessageRepository> messageRepositoryProvider) {  
    // Null is rejected here only when assertions are enabled. If they are off, the null is stored
    // and shows up at the first get().
    assert getPhotoMsgListUseCaseMembersInjector != null;
    this.getPhotoMsgListUseCaseMembersInjector = getPhotoMsgListUseCaseMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public GetPhotoMsgListUseCase get() {    
    // A new use case per call. Provider values are fetched left to right to match the constructor
    // signature.
    return MembersInjectors.injectMembers(getPhotoMsgListUseCaseMembersInjector, new GetPhotoMsgListUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), messageRepositoryProvider.get()));
  }

  public static Factory<GetPhotoMsgListUseCase> create(
      MembersInjector<GetPhotoMsgListUseCase> getPhotoMsgListUseCaseMembersInjector, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<MessageRepository> messageRepositoryProvider) {    
    return new GetPhotoMsgListUseCase_Factory(
        getPhotoMsgListUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, messageRepositoryProvider);
  }
}
