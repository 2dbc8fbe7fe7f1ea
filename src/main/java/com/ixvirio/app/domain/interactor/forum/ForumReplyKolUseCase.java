package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Replies to an article: "article_id" and "content".
 */
public class ForumReplyKolUseCase extends UseCase {

    private final ForumRepository mForumRepository;

    @Inject
    public ForumReplyKolUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mForumRepository.addKolReply(params.getInt("article_id"), params.getString("content"));
    }
}
