/*
 * Loads guide video data: buildUseCaseObservable ignores its Object parameter and returns
 * BindingRepository.getGuideVideo, an observable of GuideVideo, while the executor pair is passed
 * to NewUseCase.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.GuideVideo;
import com.ixvirio.app.domain.repository.BindingRepository;

import javax.inject.Inject;

import rx.Observable;

public class GetGuideVideoUseCase extends NewUseCase<GuideVideo,Object> {


    private BindingRepository mBindingRepository;

    @Inject
    public GetGuideVideoUseCase(BindingRepository repository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mBindingRepository = repository;
    }

    /**
     * The argument is never read, so callers may pass null or any placeholder.
     */
    @Override
    protected Observable<GuideVideo> buildUseCaseObservable(Object o) {
        return mBindingRepository.getGuideVideo();
    }


}
