/*
 * Dagger Factory for UpdateSingleAvatarUseCase that stores a members injector and providers for
 * the repository and both executors. On each get() it resolves the providers in constructor order
 * (repository, thread executor, post-execution thread), constructs the use case and runs member
 * injection on it. create() simply wraps the constructor.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.SingleProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateSingleAvatarUseCase_Factory implements Factory<UpdateSingleAvatarUseCase> {
  private final MembersInjector<UpdateSingleAvatarUseCase> updateSingleAvatarUseCaseMembersInjector;

  private final Provider<SingleProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdateSingleAvatarUseCase_Factory(
      MembersInjector<UpdateSingleAvatarUseCase> updateSingleAvatarUseCaseMembersInjector,
      Provider<SingleProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Assertions are off unless the JVM is started with them enabled. In normal runs a null
    // argument is stored and fails later, when get() dereferences it.
    assert updateSingleAvatarUseCaseMembersInjector != null;
    this.updateSingleAvatarUseCaseMembersInjector = updateSingleAvatarUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UpdateSingleAvatarUseCase get() {
    // Provider order here must match the use case constructor, which puts the repository first.
    // The providers are queried on every call, so each get() yields a new use case object.
    return MembersInjectors.injectMembers(
        updateSingleAvatarUseCaseMembersInjector,
        new UpdateSingleAvatarUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  public static Factory<UpdateSingleAvatarUseCase> create(
      MembersInjector<UpdateSingleAvatarUseCase> updateSingleAvatarUseCaseMembersInjector,
      Provider<SingleProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateSingleAvatarUseCase_Factory(
        updateSingleAvatarUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
