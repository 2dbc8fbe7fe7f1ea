package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Posts a new topic: "title", "content", "ext_info" (JSON), "lover_id" (-1 for none) and "group_id".
 */
public class AddTopicUseCase extends UseCase {

    private final ForumRepository mForumRepository;

    @Inject
    public AddTopicUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mForumRepository.addTopic(params.getString("title"), params.getString("content"), params.getString("ext_info"), params.getInt("lover_id"), params.getInt("group_id"));
    }
}
