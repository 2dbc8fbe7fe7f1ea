package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Tells whether the user follows a forum user.
 */
public class ForumIsFollowUserUseCase extends NewUseCase<Boolean, ForumIsFollowUserUseCase.Params> {

    private final ForumRepository mForumRepository;

    @Inject
    public ForumIsFollowUserUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        return mForumRepository.isFollow(params.userId);
    }

    public static final class Params {
        private final int userId;

        private Params(int userId) {
            this.userId = userId;
        }

        public static Params forIsFollow(int userId) {
            return new Params(userId);
        }
    }
}
