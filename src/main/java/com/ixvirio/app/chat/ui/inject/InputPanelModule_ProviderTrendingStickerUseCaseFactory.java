/*
 * Adapts InputPanelModule.providerTrendingStickerUseCase to Factory. get() gathers a repository, a
 * thread executor and a post-execution thread from three providers, builds a
 * TrendingStickerUseCase through the module and rejects a null result. The factory itself caches
 * nothing; the component wraps it in DoubleCheck, so only one use case is built per component.
 */
package com.ixvirio.app.chat.ui.inject;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.sticker.TrendingStickerUseCase;
import com.ixvirio.app.domain.repository.StickerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InputPanelModule_ProviderTrendingStickerUseCaseFactory
        implements Factory<TrendingStickerUseCase> {
    private final InputPanelModule module;
    private final Provider<StickerRepository> stickerRepositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public InputPanelModule_ProviderTrendingStickerUseCaseFactory(InputPanelModule module,
            Provider<StickerRepository> stickerRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        // Each assert checks one argument, and only when assertions are enabled; create passes its
        // arguments straight through in the same order.
        assert module != null;
        this.module = module;
        assert stickerRepositoryProvider != null;
        this.stickerRepositoryProvider = stickerRepositoryProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Java evaluates the three get() calls left to right, so on every call the repository is
     * obtained before the executor and the post-execution thread.
     */
    @Override
    public TrendingStickerUseCase get() {
        return Preconditions.checkNotNull(module.providerTrendingStickerUseCase(stickerRepositoryProvider.get(),
                threadExecutorProvider.get(), postExecutionThreadProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TrendingStickerUseCase> create(InputPanelModule module,
            Provider<StickerRepository> stickerRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new InputPanelModule_ProviderTrendingStickerUseCaseFactory(module,
                stickerRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }
}
