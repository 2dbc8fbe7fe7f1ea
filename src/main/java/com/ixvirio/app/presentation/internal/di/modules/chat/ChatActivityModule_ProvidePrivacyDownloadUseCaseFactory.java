/*
 * Produces the privacy download UseCase for a Dagger graph by implementing Factory<UseCase> around
 * ChatActivityModule. A call to get() goes to provideInstance, which reads the thread executor,
 * post-execution thread and download repository providers. The values are then forwarded to
 * proxyProvidePrivacyDownloadUseCase, which calls the module method and refuses a null result. The
 * static create and provideInstance methods let callers build either the factory or a value
 * directly. Since nothing is cached, each get() re-reads all three providers, and the module
 * constructs a new use case.
 */
package com.ixvirio.app.presentation.internal.di.modules.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.DownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatActivityModule_ProvidePrivacyDownloadUseCaseFactory
        implements Factory<UseCase> {
    /**
     * This module instance is what actually calls the PrivacyDownloadUseCase constructor. The
     * factory only gathers arguments for it.
     */
    private final ChatActivityModule module;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * The repository provider comes last here, matching the module method's parameter order. The
     * order keeps each provider lined up with the argument it feeds.
     */
    private final Provider<DownloadRepository> downloadRepositoryProvider;

    public ChatActivityModule_ProvidePrivacyDownloadUseCaseFactory(
            ChatActivityModule module,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<DownloadRepository> downloadRepositoryProvider) {
        this.module = module;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.downloadRepositoryProvider = downloadRepositoryProvider;
    }

    @Override
    public UseCase get() {
        return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider, downloadRepositoryProvider);
    }

    /**
     * The values are fetched in the order executor, post-execution thread, repository. If any
     * provider throws, construction stops before the module is called.
     */
    public static UseCase provideInstance(
            ChatActivityModule module,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<DownloadRepository> downloadRepositoryProvider) {
        return proxyProvidePrivacyDownloadUseCase(
                module, threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                downloadRepositoryProvider.get());
    }

    public static ChatActivityModule_ProvidePrivacyDownloadUseCaseFactory create(
            ChatActivityModule module,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<DownloadRepository> downloadRepositoryProvider) {
        return new ChatActivityModule_ProvidePrivacyDownloadUseCaseFactory(
                module,
                threadExecutorProvider,
                postExecutionThreadProvider,
                downloadRepositoryProvider);
    }

    /**
     * The module method builds the use case directly, so it is not expected to return null. The
     * check still turns a null into a NullPointerException with the message below instead of
     * passing it on.
     */
    public static UseCase proxyProvidePrivacyDownloadUseCase(
            ChatActivityModule instance,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            DownloadRepository downloadRepository) {
        return Preconditions.checkNotNull(
                instance.providePrivacyDownloadUseCase(
                        threadExecutor,
                        postExecutionThread,
                        downloadRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
