/*
 * Supplies UpdateSingleInfoUseCase objects to Dagger by pairing a members injector with providers
 * for the thread executor, post-execution thread and profile repository. get() asks each provider
 * once, passes the results to the constructor in that order, then applies member injection to the
 * result. create() only forwards to the constructor.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.SingleProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateSingleInfoUseCase_Factory implements Factory<UpdateSingleInfoUseCase> {
  private final MembersInjector<UpdateSingleInfoUseCase> updateSingleInfoUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SingleProfileRepository> repositoryProvider;

  public UpdateSingleInfoUseCase_Factory(
      MembersInjector<UpdateSingleInfoUseCase> updateSingleInfoUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SingleProfileRepository> repositoryProvider) {
    // Each assert guards one argument only when assertions are enabled. Otherwise nulls are kept,
    // and a NullPointerException appears on the first get().
    assert updateSingleInfoUseCaseMembersInjector != null;
    this.updateSingleInfoUseCaseMembersInjector = updateSingleInfoUseCaseMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateSingleInfoUseCase get() {
    // Builds a new use case per call, and injectMembers runs the injector on the freshly built
    // object and hands back that same object.
    return MembersInjectors.injectMembers(
        updateSingleInfoUseCaseMembersInjector,
        new UpdateSingleInfoUseCase(
            threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static Factory<UpdateSingleInfoUseCase> create(
      MembersInjector<UpdateSingleInfoUseCase> updateSingleInfoUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SingleProfileRepository> repositoryProvider) {
    return new UpdateSingleInfoUseCase_Factory(
        updateSingleInfoUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        repositoryProvider);
  }
}
