package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.forum.ForumPersonInfo;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads a forum user's profile.
 */
public class ForumPersonInfoUseCase extends NewUseCase<ForumPersonInfo, ForumPersonInfoUseCase.Params> {

    private final ForumRepository mForumRepository;

    @Inject
    public ForumPersonInfoUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable<ForumPersonInfo> buildUseCaseObservable(Params params) {
        return mForumRepository.getPersonInfo(params.userId);
    }

    public static final class Params {
        private final int userId;

        private Params(int userId) {
            this.userId = userId;
        }

        public static Params forPersonInfo(int userId) {
            return new Params(userId);
        }
    }
}
