/*
 * Produces ReportPersonUseCase objects for Dagger. It keeps a members injector and providers for
 * the repository and both executors, all set once in the constructor. Each get() reads one value
 * from every provider, builds a new use case with them, and passes it through
 * MembersInjectors.injectMembers, which applies member injection and returns the same instance.
 * The static create method returns the factory typed as Factory.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.SwipingPersonRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportPersonUseCase_Factory implements Factory<ReportPersonUseCase> {
  private final MembersInjector<ReportPersonUseCase> reportPersonUseCaseMembersInjector;

  private final Provider<SwipingPersonRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ReportPersonUseCase_Factory(
      MembersInjector<ReportPersonUseCase> reportPersonUseCaseMembersInjector,
      Provider<SwipingPersonRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The null checks here are Java assertions, active only when the JVM is started with
    // assertions enabled.
    assert reportPersonUseCaseMembersInjector != null;
    this.reportPersonUseCaseMembersInjector = reportPersonUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ReportPersonUseCase get() {
    // The providers are queried inside get(), so their values are resolved each time a use case is
    // built, not when this factory is created.
    return MembersInjectors.injectMembers(
        reportPersonUseCaseMembersInjector,
        new ReportPersonUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  public static Factory<ReportPersonUseCase> create(
      MembersInjector<ReportPersonUseCase> reportPersonUseCaseMembersInjector,
      Provider<SwipingPersonRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ReportPersonUseCase_Factory(
        reportPersonUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
