package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads a user's replies under a topic: "topic_id" and "user_id".
 */
public class TopicUserRepliesUseCase extends UseCase {

    private final ForumRepository mForumRepository;

    @Inject
    public TopicUserRepliesUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mForumRepository.getTopicUserReply(params.getInt("topic_id"), params.getInt("user_id"));
    }
}
