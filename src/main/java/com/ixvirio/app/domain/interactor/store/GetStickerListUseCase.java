package com.ixvirio.app.domain.interactor.store;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.StoreStickerRepository;

import rx.Observable;

/**
 * The store's sticker sets: the kept list first, then the server's when it differs.
 */
public class GetStickerListUseCase extends UseCase {

    private final StoreStickerRepository mStoreStickerRepository;

    public GetStickerListUseCase(StoreStickerRepository storeStickerRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mStoreStickerRepository = storeStickerRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams useCaseParams) {
        return mStoreStickerRepository.getStoreStickerList();
    }
}
