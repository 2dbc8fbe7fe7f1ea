package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.home.anniversary.AnniversaryDetailData;
import com.ixvirio.app.domain.repository.AnniversaryRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * One anniversary's detail from the server.
 */
public class GetAnniversaryDetailUseCase extends NewUseCase<AnniversaryDetailData, GetAnniversaryDetailUseCase.Params> {

    private final AnniversaryRepository mAnniversaryRepository;

    @Inject
    public GetAnniversaryDetailUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AnniversaryRepository anniversaryRepository) {
        super(threadExecutor, postExecutionThread);
        mAnniversaryRepository = anniversaryRepository;
    }

    @Override
    protected Observable<AnniversaryDetailData> buildUseCaseObservable(Params params) {
        return mAnniversaryRepository.getAnniversaryDetail(params.anniversaryId);
    }

    public static final class Params {
        private final int anniversaryId;

        private Params(int anniversaryId) {
            this.anniversaryId = anniversaryId;
        }

        public static Params forAnniversary(int anniversaryId) {
            return new Params(anniversaryId);
        }
    }
}
