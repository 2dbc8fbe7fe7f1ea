/*
 * Declares the bindings this component adds: a sticker repository backed by StickerDataRepository,
 * a trending sticker use case, and the presenter interface backed by InputPanelPresenterImpl. The
 * two @PerFragment methods are the ones the component caches.
 */
package com.ixvirio.app.chat.ui.inject;

import com.ixvirio.app.chat.ui.view.input.presentation.InputPanelContact;
import com.ixvirio.app.chat.ui.view.input.presentation.InputPanelPresenterImpl;
import com.ixvirio.app.data.repository.StickerDataRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.sticker.TrendingStickerUseCase;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.domain.repository.StickerRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides a {@link InputPanelContact.Presenter}
 */
@PerFragment @Module public class InputPanelModule {
    /**
     * Unscoped: it returns whatever StickerDataRepository it is given, typed as the domain
     * StickerRepository, and the component does not cache the result.
     */
    @Provides StickerRepository providerStickerRepository(StickerDataRepository dataRepository) {
        return dataRepository;
    }

    /**
     * Scoped to the fragment, so this runs once per component and the result is reused.
     */
    @PerFragment @Provides TrendingStickerUseCase providerTrendingStickerUseCase(
            StickerRepository stickerRepository, ThreadExecutor executor,
            PostExecutionThread postExecutionThread) {
        return new TrendingStickerUseCase(stickerRepository, executor, postExecutionThread);
    }

    /**
     * Provide a {@link InputPanelContact.Presenter}
     *
     * @param presenter the {@link InputPanelContact.Presenter} implementation
     */
    @PerFragment @Provides InputPanelContact.Presenter provideShortVideoPreviewPresenter(
            InputPanelPresenterImpl presenter) {
        return presenter;
    }
}
