package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Favors or unfavors a reply of an event: "eventId", "lastReplyId" (the reply) and "isHot" (favor).
 */
public class EventFavorUseCase extends UseCase {

    private final ForumRepository mForumRepository;

    @Inject
    public EventFavorUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mForumRepository.favorEventReply(params.getInt("eventId"), params.getInt("lastReplyId"), params.getBoolean("isHot"));
    }
}
