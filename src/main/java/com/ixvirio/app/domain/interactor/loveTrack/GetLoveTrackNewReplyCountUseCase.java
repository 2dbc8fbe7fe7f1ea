package com.ixvirio.app.domain.interactor.loveTrack;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import java.util.List;
import javax.inject.Inject;

import rx.Observable;

/**
 * The unread replies, left unread; callers show their count.
 */
public class GetLoveTrackNewReplyCountUseCase extends NewUseCase<List<LoveTrackReplyEntity>, Void> {

    private final LoveTrackRepository mLoveTrackRepository;

    @Inject
    public GetLoveTrackNewReplyCountUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, LoveTrackRepository loveTrackRepository) {
        super(threadExecutor, postExecutionThread);
        mLoveTrackRepository = loveTrackRepository;
    }

    @Override
    protected Observable<List<LoveTrackReplyEntity>> buildUseCaseObservable(Void params) {
        return mLoveTrackRepository.getLocalNewReplyList(false);
    }
}
