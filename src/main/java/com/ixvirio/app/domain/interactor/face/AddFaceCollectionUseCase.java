package com.ixvirio.app.domain.interactor.face;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Collects a face, by its url.
 */
public class AddFaceCollectionUseCase extends NewUseCase<Boolean, AddFaceCollectionUseCase.Params> {

    private final FaceCollectionRepository mFaceCollectionRepository;

    @Inject
    public AddFaceCollectionUseCase(FaceCollectionRepository faceCollectionRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mFaceCollectionRepository = faceCollectionRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        return mFaceCollectionRepository.addFaceCollection(params.url);
    }

    public static final class Params {
        private final String url;

        private Params(String url) {
            this.url = url;
        }

        public static Params forAddCollection(String url) {
            return new Params(url);
        }
    }
}
