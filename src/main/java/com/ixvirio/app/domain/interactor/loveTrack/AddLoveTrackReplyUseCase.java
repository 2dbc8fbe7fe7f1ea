package com.ixvirio.app.domain.interactor.loveTrack;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Sends a reply to a love track to the server.
 */
public class AddLoveTrackReplyUseCase extends NewUseCase<LoveTrackReplyEntity, AddLoveTrackReplyUseCase.Params> {

    private final LoveTrackRepository mLoveTrackRepository;

    @Inject
    public AddLoveTrackReplyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, LoveTrackRepository loveTrackRepository) {
        super(threadExecutor, postExecutionThread);
        mLoveTrackRepository = loveTrackRepository;
    }

    @Override
    protected Observable<LoveTrackReplyEntity> buildUseCaseObservable(Params params) {
        return mLoveTrackRepository.saveComment(params.replyData);
    }

    public static final class Params {
        private final LoveTrackReplyEntity replyData;

        private Params(LoveTrackReplyEntity replyData) {
            this.replyData = replyData;
        }

        public static Params forReply(LoveTrackReplyEntity replyData) {
            return new Params(replyData);
        }
    }
}
