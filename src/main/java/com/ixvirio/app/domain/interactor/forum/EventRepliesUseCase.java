package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads a page of an event's replies: "eventId", "lastReplyId" (0 for the first page), "count" and "isHot".
 */
public class EventRepliesUseCase extends UseCase {

    private final ForumRepository mForumRepository;

    @Inject
    public EventRepliesUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mForumRepository.getEventReply(params.getInt("eventId"), params.getInt("lastReplyId"), params.getInt("count"), params.getBoolean("isHot"));
    }
}
