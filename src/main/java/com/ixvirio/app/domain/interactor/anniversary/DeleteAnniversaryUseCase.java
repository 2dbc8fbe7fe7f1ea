package com.ixvirio.app.domain.interactor.anniversary;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.AnniversaryRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Deletes an anniversary, by id, on the server.
 */
public class DeleteAnniversaryUseCase extends NewUseCase<Boolean, Long> {

    private final AnniversaryRepository mAnniversaryRepository;

    @Inject
    public DeleteAnniversaryUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AnniversaryRepository anniversaryRepository) {
        super(threadExecutor, postExecutionThread);
        mAnniversaryRepository = anniversaryRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Long params) {
        return mAnniversaryRepository.deleteAnniversary(params);
    }
}
