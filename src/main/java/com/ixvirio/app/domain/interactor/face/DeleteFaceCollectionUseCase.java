package com.ixvirio.app.domain.interactor.face;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;

import java.util.List;
import javax.inject.Inject;

import rx.Observable;

/**
 * Removes collected faces: param face_collection_del_urls, the list of their urls.
 */
public class DeleteFaceCollectionUseCase extends UseCase {

    private final FaceCollectionRepository mFaceCollectionRepository;

    @Inject
    public DeleteFaceCollectionUseCase(FaceCollectionRepository faceCollectionRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mFaceCollectionRepository = faceCollectionRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mFaceCollectionRepository.deleteFaceCollection((List<String>) params.getObject("face_collection_del_urls"));
    }
}
