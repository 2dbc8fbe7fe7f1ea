package com.ixvirio.app.redpacket.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.RedPacketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies the UseCase of RedPacketActivityModule's provideVerifyPasswordUseCase.
 */
public final class RedPacketActivityModule_ProvideVerifyPasswordUseCaseFactory implements Factory<UseCase> {
    private final RedPacketActivityModule module;

    private final Provider<RedPacketRepository> redPacketRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public RedPacketActivityModule_ProvideVerifyPasswordUseCaseFactory(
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
        return proxyProvideVerifyPasswordUseCase(module, redPacketRepositoryProvider.get(), threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    public static RedPacketActivityModule_ProvideVerifyPasswordUseCaseFactory create(
            RedPacketActivityModule module, Provider<RedPacketRepository> redPacketRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new RedPacketActivityModule_ProvideVerifyPasswordUseCaseFactory(module, redPacketRepositoryProvider, threadExecutorProvider,
                postExecutionThreadProvider);
    }

    public static UseCase proxyProvideVerifyPasswordUseCase(
            RedPacketActivityModule instance, RedPacketRepository redPacketRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return Preconditions.checkNotNull(
                instance.provideVerifyPasswordUseCase(redPacketRepository, threadExecutor, postExecutionThread),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
