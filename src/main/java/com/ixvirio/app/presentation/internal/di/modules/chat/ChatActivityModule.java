/*
 * Tells Dagger which concrete classes stand behind the chat activity's presenter, sticker
 * database, download repository and store sticker repository. Each of these methods returns its
 * argument as received, so Dagger builds the implementation. The module also constructs the
 * privacy download use case. Its DownloadRepository parameter is met by this module's own binding,
 * so it receives the DownloadDataRepository instance. Every method carries @PerActivity, so each
 * binding is shared within one activity component.
 */
package com.ixvirio.app.presentation.internal.di.modules.chat;

import com.ixvirio.app.classes.chat.persenter.ShortVideoPreviewPresenter;
import com.ixvirio.app.classes.chat.persenter.impl.ShortVideoPreviewPresenterImpl;
import com.ixvirio.app.data.database.store.StickerDatabase;
import com.ixvirio.app.data.database.store.impl.StickerDatabaseImpl;
import com.ixvirio.app.data.repository.DownloadDataRepository;
import com.ixvirio.app.data.repository.StoreStickerDataRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.PrivacyDownloadUseCase;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.DownloadRepository;
import com.ixvirio.app.domain.repository.StoreStickerRepository;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class ChatActivityModule {
    public ChatActivityModule() {
    }

    /**
     * Because the Impl is taken as a parameter, Dagger must be able to construct
     * ShortVideoPreviewPresenterImpl, together with its own dependencies, from the rest of the
     * graph.
     */
    @PerActivity
    @Provides
    ShortVideoPreviewPresenter provideShortVideoPreviewPresenter(
            ShortVideoPreviewPresenterImpl shortVideoPreviewPresenter) {
        return shortVideoPreviewPresenter;
    }

    @PerActivity
    @Provides
    StickerDatabase provideStickerDatabase(StickerDatabaseImpl stickerDatabase) {
        return stickerDatabase;
    }

    @PerActivity
    @Provides
    DownloadRepository provideDownloadRepository(DownloadDataRepository downloadDataRepository) {
        return downloadDataRepository;
    }

    /**
     * Qualified as privacy_download so an injection site can pick this UseCase out of other
     * UseCase bindings. The constructor takes executor, post-execution thread and repository in
     * exactly the order received.
     */
    @PerActivity
    @Provides
    @Named("privacy_download")
    UseCase providePrivacyDownloadUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, DownloadRepository downloadRepository) {
        return new PrivacyDownloadUseCase(threadExecutor, postExecutionThread, downloadRepository);
    }

    /**
     * This binding is separate from the sticker database above. Both may be injected into the same
     * activity, and each is resolved independently.
     */
    @PerActivity
    @Provides
    StoreStickerRepository provideStoreStickerRepository(StoreStickerDataRepository storeStickerDataRepository) {
        return storeStickerDataRepository;
    }

}
