package com.ixvirio.app.domain.interactor.loveTrack;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Deletes a love track on the server, then locally.
 */
public class DeleteLoveTrackUseCase extends NewUseCase<Boolean, DeleteLoveTrackUseCase.Params> {

    private final LoveTrackRepository mLoveTrackRepository;

    @Inject
    public DeleteLoveTrackUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, LoveTrackRepository loveTrackRepository) {
        super(threadExecutor, postExecutionThread);
        mLoveTrackRepository = loveTrackRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        return mLoveTrackRepository.deleteLoveTrack(params.trackId, params.trackType, params.dataType);
    }

    public static final class Params {
        private final long trackId;
        private final int trackType;
        private final int dataType;

        private Params(long trackId, int trackType, int dataType) {
            this.trackId = trackId;
            this.trackType = trackType;
            this.dataType = dataType;
        }

        public static Params forLoveTrack(long trackId, int trackType, int dataType) {
            return new Params(trackId, trackType, dataType);
        }
    }
}
