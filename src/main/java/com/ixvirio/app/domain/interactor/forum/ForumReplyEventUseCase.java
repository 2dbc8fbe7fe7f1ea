package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Replies to an event: "event_id", "reply_content" and "lover_id" (-1 for none).
 */
public class ForumReplyEventUseCase extends UseCase {

    private final ForumRepository mForumRepository;

    @Inject
    public ForumReplyEventUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mForumRepository.addEventReply(params.getInt("event_id"), params.getString("reply_content"), params.getInt("lover_id"));
    }
}
