/*
 * Downloads a guide video: the caller puts a GuideVideo in Params, and buildUseCaseObservable
 * passes it to BindingRepository.downloadGuideVideo, whose observable emits a GuideVideo. The
 * executor pair is given to the NewUseCase superclass.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.GuideVideo;
import com.ixvirio.app.domain.repository.BindingRepository;

import javax.inject.Inject;

import rx.Observable;

public class DownloadGuideVideoUseCase extends NewUseCase<GuideVideo, DownloadGuideVideoUseCase.Params> {

    /**
     * Protected rather than private, so subclasses can reach the same repository.
     */
    protected BindingRepository repository;


    @Inject
    public DownloadGuideVideoUseCase(BindingRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GuideVideo> buildUseCaseObservable(Params params) {
        return repository.downloadGuideVideo(params.video);
    }

    public static class Params{
        /**
         * Whatever GuideVideo the caller passes, null included, reaches the repository unchanged.
         */
        private GuideVideo video;
        public Params(GuideVideo video){
            this.video = video;
        }
    }
}
