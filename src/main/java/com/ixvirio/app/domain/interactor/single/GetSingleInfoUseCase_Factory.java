/*
 * Builds GetSingleInfoUseCase instances for Dagger. It holds a members injector and three
 * providers. On each get() it asks the providers for a thread executor, a post-execution thread
 * and a SingleProfileRepository, constructs the use case with them, then runs member injection on
 * the new object before returning it. The static create method only wraps the constructor so that
 * callers receive the Factory interface type.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.SingleProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetSingleInfoUseCase_Factory implements Factory<GetSingleInfoUseCase> {
  private final MembersInjector<GetSingleInfoUseCase> getSingleInfoUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SingleProfileRepository> repositoryProvider;

  public GetSingleInfoUseCase_Factory(
      MembersInjector<GetSingleInfoUseCase> getSingleInfoUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SingleProfileRepository> repositoryProvider) {
    // Java assert statements run only when assertions are enabled, for example with -ea. Without
    // that flag a null argument is stored silently and fails later inside get().
    assert getSingleInfoUseCaseMembersInjector != null;
    this.getSingleInfoUseCaseMembersInjector = getSingleInfoUseCaseMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSingleInfoUseCase get() {
    // Argument order must match GetSingleInfoUseCase's constructor, which takes the executors
    // before the repository. injectMembers performs member injection on the freshly built object
    // and returns that same object, so each get() yields a new instance.
    return MembersInjectors.injectMembers(
        getSingleInfoUseCaseMembersInjector,
        new GetSingleInfoUseCase(
            threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static Factory<GetSingleInfoUseCase> create(
      MembersInjector<GetSingleInfoUseCase> getSingleInfoUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SingleProfileRepository> repositoryProvider) {
    return new GetSingleInfoUseCase_Factory(
        getSingleInfoUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        repositoryProvider);
  }
}
