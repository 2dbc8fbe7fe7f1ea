package com.ixvirio.app.domain.interactor.album;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.ImageRepository;

import java.util.List;
import javax.inject.Inject;

import rx.Observable;

/**
 * Uploads the private images of param pathList (a list of local paths), one after another, emitting each one's progress and result.
 */
public class AlbumUploadUseCase extends UseCase {

    private final ImageRepository mImageRepository;

    @Inject
    public AlbumUploadUseCase(ImageRepository imageRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mImageRepository = imageRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return Observable.from((List<String>) params.getObject("pathList"))
                .concatMap(path -> mImageRepository.savePrivacyCloud(path, false));
    }
}
