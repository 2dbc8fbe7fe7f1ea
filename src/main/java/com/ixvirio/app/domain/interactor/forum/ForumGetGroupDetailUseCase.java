package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads a page of a group's topics: "category_id", "last_updated_at" and "offset"; the first page (offset 0) loads afresh.
 */
public class ForumGetGroupDetailUseCase extends UseCase {

    private static final int PAGE_SIZE = 20;

    private final ForumRepository mForumRepository;

    @Inject
    public ForumGetGroupDetailUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mForumRepository.getGroupTopicList(params.getInt("offset") == 0, params.getInt("category_id"), PAGE_SIZE, params.getLong("last_updated_at"), params.getInt("offset"));
    }
}
