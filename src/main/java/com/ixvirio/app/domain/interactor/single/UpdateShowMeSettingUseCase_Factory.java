/*
 * Builds UpdateShowMeSettingUseCase instances for Dagger. It holds one provider per constructor
 * argument plus a members injector. Each get() pulls values from the providers, calls the
 * constructor, then runs the injector on the new object. create() only forwards its arguments to
 * the constructor.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.SingleSettingRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateShowMeSettingUseCase_Factory implements Factory<UpdateShowMeSettingUseCase> {
  private final MembersInjector<UpdateShowMeSettingUseCase> updateShowMeSettingUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SingleSettingRepository> repositoryProvider;

  public UpdateShowMeSettingUseCase_Factory(
      MembersInjector<UpdateShowMeSettingUseCase> updateShowMeSettingUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SingleSettingRepository> repositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null provider is
    // stored, and the failure surfaces as a NullPointerException on the first get().
    assert updateShowMeSettingUseCaseMembersInjector != null;
    this.updateShowMeSettingUseCaseMembersInjector = updateShowMeSettingUseCaseMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateShowMeSettingUseCase get() {
    // Each call builds a new use case, and whether the executors and repository are shared depends
    // on the providers passed in. The members injector runs after construction, and injectMembers
    // returns that same instance.
    return MembersInjectors.injectMembers(
        updateShowMeSettingUseCaseMembersInjector,
        new UpdateShowMeSettingUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            repositoryProvider.get()));
  }

  public static Factory<UpdateShowMeSettingUseCase> create(
      MembersInjector<UpdateShowMeSettingUseCase> updateShowMeSettingUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SingleSettingRepository> repositoryProvider) {
    return new UpdateShowMeSettingUseCase_Factory(
        updateShowMeSettingUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        repositoryProvider);
  }
}
