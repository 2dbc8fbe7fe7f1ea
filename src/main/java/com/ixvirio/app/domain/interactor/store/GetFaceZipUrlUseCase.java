package com.ixvirio.app.domain.interactor.store;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.StoreStickerRepository;

import rx.Observable;

/**
 * The address of the zip of the set that the "sticker_id" key names.
 */
public class GetFaceZipUrlUseCase extends UseCase {

    private final StoreStickerRepository mStoreStickerRepository;

    public GetFaceZipUrlUseCase(StoreStickerRepository storeStickerRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mStoreStickerRepository = storeStickerRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams useCaseParams) {
        return mStoreStickerRepository.getFaceZip(useCaseParams.getInt("sticker_id"));
    }
}
