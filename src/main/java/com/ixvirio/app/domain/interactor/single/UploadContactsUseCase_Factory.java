/*
 * Dagger Factory that builds UploadContactsUseCase from providers of the thread executor,
 * post-execution thread and setting repository, applying a members injector after construction.
 * Every get() produces a separate instance and resolves all three providers again. create() is a
 * static shortcut for the constructor with the same argument order.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.SingleSettingRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UploadContactsUseCase_Factory implements Factory<UploadContactsUseCase> {
  private final MembersInjector<UploadContactsUseCase> uploadContactsUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SingleSettingRepository> repositoryProvider;

  public UploadContactsUseCase_Factory(
      MembersInjector<UploadContactsUseCase> uploadContactsUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SingleSettingRepository> repositoryProvider) {
    // These null checks are Java asserts, so they only take effect when assertions are enabled at
    // runtime.
    assert uploadContactsUseCaseMembersInjector != null;
    this.uploadContactsUseCaseMembersInjector = uploadContactsUseCaseMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadContactsUseCase get() {
    // Arguments follow the use case constructor order, executors before repository. Each provider
    // is typed, so passing them in the wrong slots would not compile.
    return MembersInjectors.injectMembers(
        uploadContactsUseCaseMembersInjector,
        new UploadContactsUseCase(
            threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static Factory<UploadContactsUseCase> create(
      MembersInjector<UploadContactsUseCase> uploadContactsUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SingleSettingRepository> repositoryProvider) {
    return new UploadContactsUseCase_Factory(
        uploadContactsUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        repositoryProvider);
  }
}
