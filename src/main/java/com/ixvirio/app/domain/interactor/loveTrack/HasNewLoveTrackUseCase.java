package com.ixvirio.app.domain.interactor.loveTrack;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * How many love tracks are unread.
 */
public class HasNewLoveTrackUseCase extends NewUseCase<Integer, Void> {

    private final LoveTrackRepository mLoveTrackRepository;

    @Inject
    public HasNewLoveTrackUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, LoveTrackRepository loveTrackRepository) {
        super(threadExecutor, postExecutionThread);
        mLoveTrackRepository = loveTrackRepository;
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Void params) {
        return mLoveTrackRepository.hasNewLoveTrack();
    }
}
