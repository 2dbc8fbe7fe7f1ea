/*
 * Dagger factory that builds SyncLoveTrackUseCase for MessageServiceModule. get() resolves the
 * three dependency providers and passes their values to the module's static provider method, whose
 * result is null-checked. The factory keeps no instance, so each get() call builds a new use case
 * unless something above it caches the result.
 */
package com.ixvirio.app.service.internal.di.module;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.loveTrack.SyncLoveTrackUseCase;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageServiceModule_ProvideSyncLoveTrackUseCaseFactory
        implements Factory<SyncLoveTrackUseCase> {

    /**
     * Providers rather than instances are held, so each dependency is resolved only when get()
     * runs.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<LoveTrackRepository> loveTrackRepositoryProvider;

    public MessageServiceModule_ProvideSyncLoveTrackUseCaseFactory(
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<LoveTrackRepository> loveTrackRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.loveTrackRepositoryProvider = loveTrackRepositoryProvider;
    }

    @Override
    public SyncLoveTrackUseCase get() {
        return provideInstance(
                threadExecutorProvider, postExecutionThreadProvider, loveTrackRepositoryProvider);
    }

    /**
     * Static form of get(), usable without a factory instance; it calls get() on each provider in
     * the order thread executor, post-execution thread, repository.
     */
    public static SyncLoveTrackUseCase provideInstance(
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<LoveTrackRepository> loveTrackRepositoryProvider) {
        return proxyProvideSyncLoveTrackUseCase(
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                loveTrackRepositoryProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public static MessageServiceModule_ProvideSyncLoveTrackUseCaseFactory create(
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<LoveTrackRepository> loveTrackRepositoryProvider) {
        return new MessageServiceModule_ProvideSyncLoveTrackUseCaseFactory(
                threadExecutorProvider, postExecutionThreadProvider, loveTrackRepositoryProvider);
    }

    public static SyncLoveTrackUseCase proxyProvideSyncLoveTrackUseCase(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            LoveTrackRepository loveTrackRepository) {
        return Preconditions.checkNotNull(
                MessageServiceModule.provideSyncLoveTrackUseCase(
                        threadExecutor, postExecutionThread, loveTrackRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
