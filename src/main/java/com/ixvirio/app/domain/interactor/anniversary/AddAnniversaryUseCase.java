package com.ixvirio.app.domain.interactor.anniversary;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.domain.repository.AnniversaryRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Adds an anniversary on the server; emits it with the id the server gave.
 */
public class AddAnniversaryUseCase extends NewUseCase<AnniversaryData, AddAnniversaryUseCase.Params> {

    private final AnniversaryRepository mAnniversaryRepository;

    @Inject
    public AddAnniversaryUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AnniversaryRepository anniversaryRepository) {
        super(threadExecutor, postExecutionThread);
        mAnniversaryRepository = anniversaryRepository;
    }

    @Override
    protected Observable<AnniversaryData> buildUseCaseObservable(Params params) {
        return mAnniversaryRepository.addAnniversary(params.anniversaryData);
    }

    public static final class Params {
        private final AnniversaryData anniversaryData;

        private Params(AnniversaryData anniversaryData) {
            this.anniversaryData = anniversaryData;
        }

        public static Params forAnniversary(AnniversaryData anniversaryData) {
            return new Params(anniversaryData);
        }
    }
}
