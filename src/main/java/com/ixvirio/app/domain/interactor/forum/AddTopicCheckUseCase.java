package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Checks whether the user may post a new topic now.
 */
public class AddTopicCheckUseCase extends UseCase {

    private final ForumRepository mForumRepository;

    @Inject
    public AddTopicCheckUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ForumRepository forumRepository) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mForumRepository.addCheck();
    }
}
