/*
 * Builds GetPersonListUseCase objects for dependency injection. It keeps a members injector and
 * providers for the repository and both executors. Because the use case constructor is
 * package-private, this factory can only create it from within the same package. Each get makes a
 * new instance from provider values and runs member injection on it.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.SwipingPersonRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetPersonListUseCase_Factory implements Factory<GetPersonListUseCase> {
  private final MembersInjector<GetPersonListUseCase> getPersonListUseCaseMembersInjector;
  private final Provider<SwipingPersonRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetPersonListUseCase_Factory(
      MembersInjector<GetPersonListUseCase> getPersonListUseCaseMembersInjector,
      Provider<SwipingPersonRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Null checks here depend on assertions being enabled; if they are disabled, a null provider
    // fails only when get is called.
    assert getPersonListUseCaseMembersInjector != null;
    this.getPersonListUseCaseMembersInjector = getPersonListUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetPersonListUseCase get() {
    // The new object is handed to the members injector only after construction completes, so both
    // kinds of injection are applied in a fixed order.
    return MembersInjectors.injectMembers(
        getPersonListUseCaseMembersInjector,
        new GetPersonListUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Same as calling the constructor, with the result typed as Factory.
   */
  public static Factory<GetPersonListUseCase> create(
      MembersInjector<GetPersonListUseCase> getPersonListUseCaseMembersInjector,
      Provider<SwipingPersonRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetPersonListUseCase_Factory(
        getPersonListUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
