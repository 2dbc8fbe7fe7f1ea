package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Replies to a topic: "topic_id", "reply_content", "reply_to_id" and "lover_id" (-1 for none).
 */
public class ForumReplyUseCase extends UseCase {

    private final ForumRepository mForumRepository;

    @Inject
    public ForumReplyUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mForumRepository.addReply(params.getInt("topic_id"), params.getString("reply_content"), params.getInt("reply_to_id"), params.getInt("lover_id"));
    }
}
