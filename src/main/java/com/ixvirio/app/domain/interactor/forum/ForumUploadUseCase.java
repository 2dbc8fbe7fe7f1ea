package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.ImageRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Uploads an image of a post: "path", and "need_compress".
 */
public class ForumUploadUseCase extends UseCase {

    private final ImageRepository mImageRepository;

    @Inject
    public ForumUploadUseCase(ImageRepository imageRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mImageRepository = imageRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mImageRepository.saveForumCloud(params.getString("path"), params.getBoolean("need_compress"));
    }
}
