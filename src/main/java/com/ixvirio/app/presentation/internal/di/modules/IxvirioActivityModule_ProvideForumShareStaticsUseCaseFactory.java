/*
 * Supplies the forum share UseCase to a Dagger graph by implementing Factory<UseCase> around
 * IxvirioActivityModule. Control runs from get() to provideInstance, which pulls one value from
 * each of the three dependency providers. It then passes them to
 * proxyProvideForumShareStaticsUseCase, which calls the module method and rejects a null result.
 * The static methods let callers produce the value without holding a factory. create is the way to
 * obtain a factory instance. Nothing is cached here, so every get() resolves the providers again,
 * and the module builds a new use case each time.
 */
package com.ixvirio.app.presentation.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IxvirioActivityModule_ProvideForumShareStaticsUseCaseFactory
        implements Factory<UseCase> {
    /**
     * This is the module whose provideForumShareStaticsUseCase does the construction; it is kept
     * so every get() can call back into it.
     */
    private final IxvirioActivityModule module;

    /**
     * The three providers are stored unresolved and are only asked for values when get() runs.
     * This defers creating dependencies until a use case is actually needed.
     */
    private final Provider<ForumRepository> forumRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public IxvirioActivityModule_ProvideForumShareStaticsUseCaseFactory(
            IxvirioActivityModule module,
            Provider<ForumRepository> forumRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.forumRepositoryProvider = forumRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public UseCase get() {
        return provideInstance(
                module,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * The providers are read in argument order: repository, then thread executor, then
     * post-execution thread. If any of them throws, the module method is never reached.
     */
    public static UseCase provideInstance(
            IxvirioActivityModule module,
            Provider<ForumRepository> forumRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return proxyProvideForumShareStaticsUseCase(
                module,
                forumRepositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    public static IxvirioActivityModule_ProvideForumShareStaticsUseCaseFactory create(
            IxvirioActivityModule module,
            Provider<ForumRepository> forumRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new IxvirioActivityModule_ProvideForumShareStaticsUseCaseFactory(
                module,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    public static UseCase proxyProvideForumShareStaticsUseCase(
            IxvirioActivityModule instance,
            ForumRepository userRepository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return Preconditions.checkNotNull(
                instance.provideForumShareStaticsUseCase(
                        userRepository, threadExecutor, postExecutionThread),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
