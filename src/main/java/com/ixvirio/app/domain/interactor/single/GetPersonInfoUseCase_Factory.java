/*
 * Provides GetPersonInfoUseCase objects for dependency injection. The factory holds a members
 * injector and providers for the swiping-person repository, the thread executor and the
 * post-execution thread. Each get requests all three values, constructs a new use case, and
 * applies the members injector before returning it. No instance is stored, so each call yields a
 * separate object.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.SwipingPersonRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetPersonInfoUseCase_Factory implements Factory<GetPersonInfoUseCase> {
  private final MembersInjector<GetPersonInfoUseCase> getPersonInfoUseCaseMembersInjector;
  private final Provider<SwipingPersonRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetPersonInfoUseCase_Factory(
      MembersInjector<GetPersonInfoUseCase> getPersonInfoUseCaseMembersInjector,
      Provider<SwipingPersonRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Assertions are off by default in the JVM, so these checks may not run and a null could be
    // stored silently.
    assert getPersonInfoUseCaseMembersInjector != null;
    this.getPersonInfoUseCaseMembersInjector = getPersonInfoUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetPersonInfoUseCase get() {
    // Member injection is applied to the fully constructed object, after the provider values have
    // been passed to the constructor.
    return MembersInjectors.injectMembers(
        getPersonInfoUseCaseMembersInjector,
        new GetPersonInfoUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Static shortcut for the constructor that returns a Factory-typed reference.
   */
  public static Factory<GetPersonInfoUseCase> create(
      MembersInjector<GetPersonInfoUseCase> getPersonInfoUseCaseMembersInjector,
      Provider<SwipingPersonRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetPersonInfoUseCase_Factory(
        getPersonInfoUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
