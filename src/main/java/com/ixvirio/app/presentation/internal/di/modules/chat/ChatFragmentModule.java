/*
 * Supplies the chat fragment's bindings: InputPresenterImpl as InputPresenter,
 * StickerDataRepository as StickerRepository, and a TrendingStickerUseCase built from that
 * repository and the two executors. The use case draws its StickerRepository from this module's
 * own binding.
 */
package com.ixvirio.app.presentation.internal.di.modules.chat;

import com.ixvirio.app.classes.chat.persenter.InputPresenter;
import com.ixvirio.app.classes.chat.persenter.impl.InputPresenterImpl;
import com.ixvirio.app.data.repository.StickerDataRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.sticker.TrendingStickerUseCase;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.domain.repository.StickerRepository;

import dagger.Provides;

@dagger.Module
public class ChatFragmentModule {
    @PerFragment
    @Provides
    InputPresenter provideShortVideoPreviewPresenter(InputPresenterImpl inputPresenter) {
        return inputPresenter;
    }

    /**
     * This binding has no scope annotation, so the module adds no per-fragment reuse for it. Any
     * sharing comes from how StickerDataRepository itself is bound.
     */
    @Provides
    StickerRepository providerStickerRepository(StickerDataRepository stickerDataRepository) {
        return stickerDataRepository;
    }

    @PerFragment
    @Provides
    TrendingStickerUseCase providerTrendingStickerUseCase(StickerRepository stickerRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new TrendingStickerUseCase(stickerRepository, threadExecutor, postExecutionThread);
    }
}
