/*
 * Creates LikePersonUseCase instances on demand for Dagger. It holds four dependencies: a members
 * injector plus providers for SwipingPersonRepository, ThreadExecutor and PostExecutionThread.
 * get() fetches each provided value and calls the use case's protected constructor, which is
 * reachable because this factory is in the same package. It then lets the injector fill any
 * injectable members before returning the object; create just forwards to the public constructor.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.SwipingPersonRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LikePersonUseCase_Factory implements Factory<LikePersonUseCase> {
  private final MembersInjector<LikePersonUseCase> likePersonUseCaseMembersInjector;

  private final Provider<SwipingPersonRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public LikePersonUseCase_Factory(
      MembersInjector<LikePersonUseCase> likePersonUseCaseMembersInjector,
      Provider<SwipingPersonRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // assert checks only when assertions are enabled at runtime. With them off, a null here is
    // stored and the failure moves to get().
    assert likePersonUseCaseMembersInjector != null;
    this.likePersonUseCaseMembersInjector = likePersonUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LikePersonUseCase get() {
    // Provider values are read in repository, executor, post-execution order to match the
    // LikePersonUseCase constructor. The three types differ, so a reordering would not compile.
    return MembersInjectors.injectMembers(
        likePersonUseCaseMembersInjector,
        new LikePersonUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  public static Factory<LikePersonUseCase> create(
      MembersInjector<LikePersonUseCase> likePersonUseCaseMembersInjector,
      Provider<SwipingPersonRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LikePersonUseCase_Factory(
        likePersonUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
