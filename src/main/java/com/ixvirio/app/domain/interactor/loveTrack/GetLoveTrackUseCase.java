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
 * Saves what the server holds that the device lacks, then gives the newest love tracks, at most the given count.
 */
public class GetLoveTrackUseCase extends NewUseCase<List<LoveTrackEntity>, Integer> {

    private final LoveTrackRepository mLoveTrackRepository;

    @Inject
    public GetLoveTrackUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, LoveTrackRepository loveTrackRepository) {
        super(threadExecutor, postExecutionThread);
        mLoveTrackRepository = loveTrackRepository;
    }

    @Override
    protected Observable<List<LoveTrackEntity>> buildUseCaseObservable(Integer params) {
        return mLoveTrackRepository.syncRemoteToLocal()
                .flatMap(synced -> mLoveTrackRepository.getLocalLoveTrackListByLimit(params));
    }
}
