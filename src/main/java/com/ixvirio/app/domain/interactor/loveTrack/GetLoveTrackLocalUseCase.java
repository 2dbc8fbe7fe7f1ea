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
 * The newest love tracks kept locally, at most the given count.
 */
public class GetLoveTrackLocalUseCase extends NewUseCase<List<LoveTrackEntity>, Integer> {

    private final LoveTrackRepository mLoveTrackRepository;

    @Inject
    public GetLoveTrackLocalUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, LoveTrackRepository loveTrackRepository) {
        super(threadExecutor, postExecutionThread);
        mLoveTrackRepository = loveTrackRepository;
    }

    @Override
    protected Observable<List<LoveTrackEntity>> buildUseCaseObservable(Integer params) {
        return mLoveTrackRepository.getLocalLoveTrackListByLimit(params);
    }
}
