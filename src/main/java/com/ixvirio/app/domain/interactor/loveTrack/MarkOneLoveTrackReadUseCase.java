package com.ixvirio.app.domain.interactor.loveTrack;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Marks one love track as read.
 */
public class MarkOneLoveTrackReadUseCase extends NewUseCase<Boolean, MarkOneLoveTrackReadUseCase.Params> {

    private final LoveTrackRepository mLoveTrackRepository;

    @Inject
    public MarkOneLoveTrackReadUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, LoveTrackRepository loveTrackRepository) {
        super(threadExecutor, postExecutionThread);
        mLoveTrackRepository = loveTrackRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        return mLoveTrackRepository.markLocalLoveTrackRead(params.trackId);
    }

    public static final class Params {
        private final long trackId;

        private Params(long trackId) {
            this.trackId = trackId;
        }

        public static Params forLoveTrack(long trackId) {
            return new Params(trackId);
        }
    }
}
