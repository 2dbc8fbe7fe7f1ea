package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Tells whether a followed user posted after a time.
 */
public class ForumHasNewFollowUserUseCase extends NewUseCase<Boolean, ForumHasNewFollowUserUseCase.Params> {

    private final ForumRepository mForumRepository;

    @Inject
    public ForumHasNewFollowUserUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        return mForumRepository.hasNewFollow(params.lastUpdateTs);
    }

    public static final class Params {
        private final long lastUpdateTs;

        private Params(long lastUpdateTs) {
            this.lastUpdateTs = lastUpdateTs;
        }

        public static Params forHasNewFollow(long lastUpdateTs) {
            return new Params(lastUpdateTs);
        }
    }
}
