package com.ixvirio.app.domain.interactor.anniversary;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.ImageData;
import com.ixvirio.app.domain.repository.AnniversaryRepository;

import java.util.List;
import javax.inject.Inject;

import rx.Observable;

/**
 * The backgrounds an anniversary may take: the kept list first, then the server's when it is newer.
 */
public class GetAnniversaryBackgroundUseCase extends NewUseCase<List<ImageData>, Void> {

    private final AnniversaryRepository mAnniversaryRepository;

    @Inject
    public GetAnniversaryBackgroundUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AnniversaryRepository anniversaryRepository) {
        super(threadExecutor, postExecutionThread);
        mAnniversaryRepository = anniversaryRepository;
    }

    @Override
    protected Observable<List<ImageData>> buildUseCaseObservable(Void params) {
        return mAnniversaryRepository.getBackgroundList();
    }
}
