package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.forum.NotifyInfo;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads what is new in the forum since the last scans of followed users and events.
 */
public class ForumNotifyInfoUseCase extends NewUseCase<NotifyInfo, ForumNotifyInfoUseCase.Params> {

    private final ForumRepository mForumRepository;

    @Inject
    public ForumNotifyInfoUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable<NotifyInfo> buildUseCaseObservable(Params params) {
        return mForumRepository.getNewForumNotifyInfo(params.followLastTs, params.eventLastTs);
    }

    public static final class Params {
        private final long followLastTs;
        private final long eventLastTs;

        private Params(long followLastTs, long eventLastTs) {
            this.followLastTs = followLastTs;
            this.eventLastTs = eventLastTs;
        }

        public static Params forNotifyInfo(long followLastTs, long eventLastTs) {
            return new Params(followLastTs, eventLastTs);
        }
    }
}
