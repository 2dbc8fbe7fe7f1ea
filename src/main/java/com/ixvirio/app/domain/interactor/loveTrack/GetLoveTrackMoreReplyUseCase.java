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
 * The next page of unread replies after the given reply.
 */
public class GetLoveTrackMoreReplyUseCase extends NewUseCase<List<LoveTrackReplyEntity>, GetLoveTrackMoreReplyUseCase.Params> {

    private final LoveTrackRepository mLoveTrackRepository;

    @Inject
    public GetLoveTrackMoreReplyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, LoveTrackRepository loveTrackRepository) {
        super(threadExecutor, postExecutionThread);
        mLoveTrackRepository = loveTrackRepository;
    }

    @Override
    protected Observable<List<LoveTrackReplyEntity>> buildUseCaseObservable(Params params) {
        return mLoveTrackRepository.getLocalMoreNewReplyList(params.lastReplyId, params.limit);
    }

    public static final class Params {
        private final long lastReplyId;
        private final int limit;

        private Params(long lastReplyId, int limit) {
            this.lastReplyId = lastReplyId;
            this.limit = limit;
        }

        public static Params forReply(long lastReplyId, int limit) {
            return new Params(lastReplyId, limit);
        }
    }
}
