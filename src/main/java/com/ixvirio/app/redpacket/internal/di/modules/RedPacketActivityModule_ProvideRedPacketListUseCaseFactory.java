package com.ixvirio.app.redpacket.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.RedPacketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies the UseCase of RedPacketActivityModule's provideRedPacketListUseCase.
 */
public final class RedPacketActivityModule_ProvideRedPacketListUseCaseFactory implements Factory<UseCase> {
    private final RedPacketActivityModule module;

    private final Provider<RedPacketRepository> redPacketRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public RedPacketActivityModule_ProvideRedPacketListUseCaseFactory(
            RedPacketActivityModule module, Provider<RedPacketRepository> redPacketRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.redPacketRepositoryProvider = redPacketRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public UseCase get() {
        return provideInstance(module, redPacketRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static UseCase provideInstance(
            RedPacketActivityModule module, Provider<RedPacketRepository> redPacketRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return proxyProvideRedPacketListUseCase(module, redPacketRepositoryProvider.get(), threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    public static RedPacketActivityModule_ProvideRedPacketListUseCaseFactory create(
            RedPacketActivityModule module, Provider<RedPacketRepository> redPacketRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new RedPacketActivityModule_ProvideRedPacketListUseCaseFactory(module, redPacketRepositoryProvider, threadExecutorProvider,
                postExecutionThreadProvider);
    }

    public static UseCase proxyProvideRedPacketListUseCase(
            RedPacketActivityModule instance, RedPacketRepository redPacketRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return Preconditions.checkNotNull(
                instance.provideRedPacketListUseCase(redPacketRepository, threadExecutor, postExecutionThread),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
