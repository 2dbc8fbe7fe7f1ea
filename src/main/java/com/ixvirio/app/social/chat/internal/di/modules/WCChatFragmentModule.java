/*
 * Supplies the chat fragment's input presenter, sticker repository and trending-sticker use case
 * to a Dagger graph. The presenter and use case are fragment-scoped and shared within one
 * component. The repository binding has no scope. The use case is assembled by hand from the
 * repository, a thread executor and a post-execution thread.
 */
package com.ixvirio.app.social.chat.internal.di.modules;

import com.ixvirio.app.classes.nchat.persenter.InputPresenter;
import com.ixvirio.app.classes.nchat.persenter.impl.InputPresenterImpl;
import com.ixvirio.app.data.repository.StickerDataRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.sticker.TrendingStickerUseCase;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.domain.repository.StickerRepository;

import dagger.Provides;

@dagger.Module
public class WCChatFragmentModule {

    @PerFragment
    @Provides
    InputPresenter provideShortVideoPreviewPresenter(InputPresenterImpl presenter) {
        return presenter;
    }

    /**
     * With no scope annotation, each request yields whatever StickerDataRepository's own binding
     * returns, not a per-fragment instance.
     */
    @Provides
    StickerRepository providerStickerRepository(StickerDataRepository repository) {
        return repository;
    }

    @PerFragment
    @Provides
    TrendingStickerUseCase providerTrendingStickerUseCase(StickerRepository repository,
                                                          ThreadExecutor executor,
                                                          PostExecutionThread postExecutionThread) {
        // The repository argument resolves through the StickerRepository binding above, so the use
        // case receives the data-layer implementation typed as the domain interface.
        return new TrendingStickerUseCase(repository, executor, postExecutionThread);
    }

}
