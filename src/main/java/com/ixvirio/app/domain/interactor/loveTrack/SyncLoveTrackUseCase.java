package com.ixvirio.app.domain.interactor.loveTrack;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Saves the love tracks that the server holds and the device lacks.
 */
public class SyncLoveTrackUseCase extends NewUseCase<Boolean, Void> {

    private final LoveTrackRepository mLoveTrackRepository;

    @Inject
    public SyncLoveTrackUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, LoveTrackRepository loveTrackRepository) {
        super(threadExecutor, postExecutionThread);
        mLoveTrackRepository = loveTrackRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Void params) {
        return mLoveTrackRepository.syncRemoteToLocal();
    }
}
