/*
 * Starts an avatar upload by reading a path and a compression flag from UseCaseParams and handing
 * both to ImageRepository.saveAvatarCloud.
 */
package com.ixvirio.app.domain.interactor;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.ImageRepository;

import javax.inject.Inject;

import rx.Observable;

public class UploadAvatarImageUseCase extends UseCase {

    private final ImageRepository mImageRepository;

    @Inject
    public UploadAvatarImageUseCase(ImageRepository imageRepository,
                                    ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mImageRepository = imageRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        // The caller must store the keys "path" and "need_compress", and what a missing key yields
        // is decided by UseCaseParams, which sets the values passed on.
        return mImageRepository.saveAvatarCloud(params.getString("path"), params.getBoolean("need_compress"));
    }
}
