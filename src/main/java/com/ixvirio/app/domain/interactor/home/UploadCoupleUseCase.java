/*
 * Uploads a couple photo through ImageRepository: buildUseCaseObservable reads the path string and
 * the need_compress flag from the parameters and returns the repository's saveCouplePhotoCloud
 * observable of ImageResult, while the executor pair goes to the UseCase superclass.
 */
package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.ImageRepository;

import javax.inject.Inject;

import rx.Observable;

public class UploadCoupleUseCase extends UseCase {

    private final ImageRepository mImageRepository;

    /**
     * The constructor is protected, so outside this package and its subclasses an instance comes
     * only through injection or the same-package factory.
     */
    @Inject
    protected UploadCoupleUseCase(ImageRepository imageRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mImageRepository = imageRepository;
    }

    @Override
    protected Observable<ImageResult> buildUseCaseObservable(UseCaseParams parameters) {
        return mImageRepository
                .saveCouplePhotoCloud(parameters.getString("path"), parameters.getBoolean("need_compress"));

    }
}
