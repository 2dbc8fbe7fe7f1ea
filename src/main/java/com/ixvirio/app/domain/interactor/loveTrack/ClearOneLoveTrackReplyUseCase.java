package com.ixvirio.app.domain.interactor.loveTrack;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Marks one unread reply as read.
 */
public class ClearOneLoveTrackReplyUseCase extends NewUseCase<Boolean, ClearOneLoveTrackReplyUseCase.Params> {

    private final LoveTrackRepository mLoveTrackRepository;

    @Inject
    public ClearOneLoveTrackReplyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, LoveTrackRepository loveTrackRepository) {
        super(threadExecutor, postExecutionThread);
        mLoveTrackRepository = loveTrackRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        return mLoveTrackRepository.clearOneLocalComment(params.replyId);
    }

    public static final class Params {
        private final long replyId;

        private Params(long replyId) {
            this.replyId = replyId;
        }

        public static Params forReply(long replyId) {
            return new Params(replyId);
        }
    }
}
