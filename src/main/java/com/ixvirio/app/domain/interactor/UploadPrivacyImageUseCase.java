package com.ixvirio.app.domain.interactor;

import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.ImageRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Uploads a private image (kept from other users) from its local path; the local file stays.
 */
public class UploadPrivacyImageUseCase extends NewUseCase<ImageResult, String> {

    private final ImageRepository mImageRepository;

    @Inject
    public UploadPrivacyImageUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ImageRepository imageRepository) {
        super(threadExecutor, postExecutionThread);
        mImageRepository = imageRepository;
    }

    @Override
    protected Observable<ImageResult> buildUseCaseObservable(String params) {
        return mImageRepository.savePrivacyCloud(params, false);
    }
}
