/*
 * Supplies UpdateNotificationSettingUseCase instances to Dagger. The factory keeps a members
 * injector and providers for ThreadExecutor, PostExecutionThread and SingleSettingRepository, set
 * once in the constructor. Each get() asks every provider for a value and creates the use case
 * with the executors first and the repository last, to fit its constructor. It then applies member
 * injection and returns that new object; create offers a static way to obtain the factory as a
 * Factory.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.SingleSettingRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateNotificationSettingUseCase_Factory implements Factory<UpdateNotificationSettingUseCase> {
  private final MembersInjector<UpdateNotificationSettingUseCase> updateNotificationSettingUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SingleSettingRepository> repositoryProvider;

  public UpdateNotificationSettingUseCase_Factory(
      MembersInjector<UpdateNotificationSettingUseCase> updateNotificationSettingUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SingleSettingRepository> repositoryProvider) {
    // Java assertions do these null checks, so they apply only when the JVM enables assertions.
    // Otherwise a null is stored and fails later when get() uses it.
    assert updateNotificationSettingUseCaseMembersInjector != null;
    this.updateNotificationSettingUseCaseMembersInjector = updateNotificationSettingUseCaseMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateNotificationSettingUseCase get() {
    // No instance is reused: two get() calls give two separate use case objects, each with
    // dependencies read from the providers at that moment.
    return MembersInjectors.injectMembers(
        updateNotificationSettingUseCaseMembersInjector,
        new UpdateNotificationSettingUseCase(
            threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static Factory<UpdateNotificationSettingUseCase> create(
      MembersInjector<UpdateNotificationSettingUseCase> updateNotificationSettingUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SingleSettingRepository> repositoryProvider) {
    return new UpdateNotificationSettingUseCase_Factory(
        updateNotificationSettingUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        repositoryProvider);
  }
}
