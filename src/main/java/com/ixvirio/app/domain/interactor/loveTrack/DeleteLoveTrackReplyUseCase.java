package com.ixvirio.app.domain.interactor.loveTrack;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Deletes a reply on the server, then locally.
 */
public class DeleteLoveTrackReplyUseCase extends NewUseCase<Boolean, DeleteLoveTrackReplyUseCase.Params> {

    private final LoveTrackRepository mLoveTrackRepository;

    @Inject
    public DeleteLoveTrackReplyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, LoveTrackRepository loveTrackRepository) {
        super(threadExecutor, postExecutionThread);
        mLoveTrackRepository = loveTrackRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        return mLoveTrackRepository.deleteComment(params.trackId, params.replyId, params.dataType);
    }

    public static final class Params {
        private final long trackId;
        private final long replyId;
        private final int dataType;

        private Params(long trackId, long replyId, int dataType) {
            this.trackId = trackId;
            this.replyId = replyId;
            this.dataType = dataType;
        }

        public static Params forReply(long trackId, long replyId, int dataType) {
            return new Params(trackId, replyId, dataType);
        }
    }
}
