package com.ixvirio.app.domain.interactor.store;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.StoreStickerRepository;

import rx.Observable;

/**
 * Downloads a set's zip ("sticker_zip_url") to the file "sticker_zip_file_path", emitting its progress.
 */
public class DownloadZipUseCase extends UseCase {

    private final StoreStickerRepository mStoreStickerRepository;

    public DownloadZipUseCase(StoreStickerRepository storeStickerRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mStoreStickerRepository = storeStickerRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams useCaseParams) {
        return mStoreStickerRepository.downloadZip(useCaseParams.getString("sticker_zip_url"), useCaseParams.getString("sticker_zip_file_path"));
    }
}
