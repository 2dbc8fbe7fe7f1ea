package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Follows (or unfollows) a forum user; the server takes action 1 to follow and 0 to unfollow.
 */
public class ForumFollowUserUseCase extends NewUseCase<Boolean, ForumFollowUserUseCase.Params> {

    private final ForumRepository mForumRepository;

    @Inject
    public ForumFollowUserUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        return mForumRepository.follow(params.userId, params.follow ? 1 : 0);
    }

    public static final class Params {
        private final int userId;
        private final boolean follow;

        private Params(int userId, boolean follow) {
            this.userId = userId;
            this.follow = follow;
        }

        public static Params forFollow(int userId, boolean follow) {
            return new Params(userId, follow);
        }
    }
}
