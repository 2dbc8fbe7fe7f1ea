/*
 * Uploads an image, given by a path string, through SingleProfileRepository and emits ImageResult
 * values. The NewUseCase base receives the executor and the post-execution thread.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.SingleProfileRepository;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public class UploadPhotoUseCase extends NewUseCase<ImageResult, String> {

    private final SingleProfileRepository mRepository;

    @Inject
    public UploadPhotoUseCase(ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread,
                                  SingleProfileRepository singleRepository) {
        super(threadExecutor, postExecutionThread);
        mRepository = singleRepository;
    }

    @Override
    protected Observable<ImageResult> buildUseCaseObservable(String path) {
    	// onBackpressureBuffer holds results a slow consumer cannot yet take. debounce then emits
    	// a result only after 200 ms with no newer one, so results at 0 ms and 150 ms yield just
    	// the second, at about 350 ms.
    	return mRepository.uploadAvatar(path).onBackpressureBuffer().debounce(200L, TimeUnit.MILLISECONDS);
    }
}
