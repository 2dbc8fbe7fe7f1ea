package com.ixvirio.app.domain.interactor.loveTrack;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * One love track with its replies, local first, else from the server.
 */
public class GetLoveTrackDetailUseCase extends NewUseCase<LoveTrackEntity, GetLoveTrackDetailUseCase.Params> {

    private final LoveTrackRepository mLoveTrackRepository;

    @Inject
    public GetLoveTrackDetailUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, LoveTrackRepository loveTrackRepository) {
        super(threadExecutor, postExecutionThread);
        mLoveTrackRepository = loveTrackRepository;
    }

    @Override
    protected Observable<LoveTrackEntity> buildUseCaseObservable(Params params) {
        return mLoveTrackRepository.getLoveTrackDetail(params.trackId);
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
