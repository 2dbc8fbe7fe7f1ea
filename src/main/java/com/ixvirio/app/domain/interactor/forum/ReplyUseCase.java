package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads the replies between two users under a topic: "topic_id", "reply_id_1" and "reply_id_2".
 */
public class ReplyUseCase extends UseCase {

    private final ForumRepository mForumRepository;

    @Inject
    public ReplyUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mForumRepository.getReplyDetails(params.getInt("topic_id"), params.getInt("reply_id_1"), params.getInt("reply_id_2"));
    }
}
