package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.ForumUserRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Updates the user's forum profile: "nickname" and "gender".
 */
public class ForumUpdateUserInfoUseCase extends UseCase {

    private final ForumUserRepository mForumUserRepository;

    @Inject
    public ForumUpdateUserInfoUseCase(ForumUserRepository forumUserRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumUserRepository = forumUserRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mForumUserRepository.updateUserInfo(params.getString("nickname"), params.getInt("gender"));
    }
}
