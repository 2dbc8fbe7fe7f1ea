package com.ixvirio.app.presentation.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.RedPacketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies the UseCase of IxvirioApplicationModule's provideSignatureUseCase.
 */
public final class IxvirioApplicationModule_ProvideSignatureUseCaseFactory implements Factory<UseCase> {
  private final IxvirioApplicationModule module;
  private final Provider<RedPacketRepository> redPacketRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public IxvirioApplicationModule_ProvideSignatureUseCaseFactory(
      IxvirioApplicationModule module, Provider<RedPacketRepository> redPacketRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.redPacketRepositoryProvider = redPacketRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UseCase get() {
    return Preconditions.checkNotNull(
        module.provideSignatureUseCase(redPacketRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      IxvirioApplicationModule module, Provider<RedPacketRepository> redPacketRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new IxvirioApplicationModule_ProvideSignatureUseCaseFactory(module, redPacketRepositoryProvider, threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
