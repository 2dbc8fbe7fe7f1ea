package com.ixvirio.app.domain.interactor.loveTrack;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import java.util.List;
import javax.inject.Inject;

import rx.Observable;

/**
 * The page of love tracks older than the given one, fetched from the server when not held locally.
 */
public class GetLoveTrackMoreUseCase extends NewUseCase<List<LoveTrackEntity>, GetLoveTrackMoreUseCase.Params> {

    private final LoveTrackRepository mLoveTrackRepository;

    @Inject
    public GetLoveTrackMoreUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, LoveTrackRepository loveTrackRepository) {
        super(threadExecutor, postExecutionThread);
        mLoveTrackRepository = loveTrackRepository;
    }

    @Override
    protected Observable<List<LoveTrackEntity>> buildUseCaseObservable(Params params) {
        return mLoveTrackRepository.getMoreLoveTrack(params.lastTrackId, params.limit);
    }

    public static final class Params {
        private final long lastTrackId;
        private final int limit;

        private Params(long lastTrackId, int limit) {
            this.lastTrackId = lastTrackId;
            this.limit = limit;
        }

        public static Params forLoveTrack(long lastTrackId, int limit) {
            return new Params(lastTrackId, limit);
        }
    }
}
