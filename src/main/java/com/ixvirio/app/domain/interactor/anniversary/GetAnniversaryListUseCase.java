package com.ixvirio.app.domain.interactor.anniversary;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.domain.repository.AnniversaryRepository;

import java.util.List;
import javax.inject.Inject;

import rx.Observable;

/**
 * The anniversaries: the kept list first, then the server's.
 */
public class GetAnniversaryListUseCase extends NewUseCase<List<AnniversaryData>, Void> {

    private final AnniversaryRepository mAnniversaryRepository;

    @Inject
    public GetAnniversaryListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AnniversaryRepository anniversaryRepository) {
        super(threadExecutor, postExecutionThread);
        mAnniversaryRepository = anniversaryRepository;
    }

    @Override
    protected Observable<List<AnniversaryData>> buildUseCaseObservable(Void params) {
        return mAnniversaryRepository.getAnniversaryList();
    }
}
