/*
 * Supplies HasNewNoticeUseCase objects through Dagger's Factory interface. The constructor stores
 * a members injector and providers for a SingleCommonRepository, a ThreadExecutor and a
 * PostExecutionThread. get() pulls one value from each provider, passes them repository first to
 * the use case constructor, and hands the result to the members injector before returning it.
 * create is a static shortcut to the constructor.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.SingleCommonRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HasNewNoticeUseCase_Factory implements Factory<HasNewNoticeUseCase> {
  private final MembersInjector<HasNewNoticeUseCase> hasNewNoticeUseCaseMembersInjector;

  private final Provider<SingleCommonRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public HasNewNoticeUseCase_Factory(
      MembersInjector<HasNewNoticeUseCase> hasNewNoticeUseCaseMembersInjector,
      Provider<SingleCommonRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
    // null provider is kept and surfaces as a NullPointerException on the first get().
    assert hasNewNoticeUseCaseMembersInjector != null;
    this.hasNewNoticeUseCaseMembersInjector = hasNewNoticeUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public HasNewNoticeUseCase get() {
    // Nothing is cached here: every get() constructs a fresh use case. Whether the three
    // dependencies are shared between those instances depends on what their providers return.
    return MembersInjectors.injectMembers(
        hasNewNoticeUseCaseMembersInjector,
        new HasNewNoticeUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  public static Factory<HasNewNoticeUseCase> create(
      MembersInjector<HasNewNoticeUseCase> hasNewNoticeUseCaseMembersInjector,
      Provider<SingleCommonRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new HasNewNoticeUseCase_Factory(
        hasNewNoticeUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
