package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.ForumUserRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads the user's forum profile.
 */
public class ForumUserInfoUseCase extends UseCase {

    private final ForumUserRepository mForumUserRepository;

    @Inject
    public ForumUserInfoUseCase(ForumUserRepository forumUserRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumUserRepository = forumUserRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mForumUserRepository.getUserInfo();
    }
}
