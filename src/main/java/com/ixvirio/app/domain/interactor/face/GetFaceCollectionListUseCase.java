package com.ixvirio.app.domain.interactor.face;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * The faces the user collected: the kept list first, then the server's.
 */
public class GetFaceCollectionListUseCase extends UseCase {

    private final FaceCollectionRepository mFaceCollectionRepository;

    @Inject
    public GetFaceCollectionListUseCase(FaceCollectionRepository faceCollectionRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mFaceCollectionRepository = faceCollectionRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mFaceCollectionRepository.getFaceCollectionList();
    }
}
