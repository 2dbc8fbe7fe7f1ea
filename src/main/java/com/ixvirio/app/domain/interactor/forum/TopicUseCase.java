/*
 * Builds the reactive request for a single forum topic. It reads the detail id from the parameter
 * bag and passes it to the forum repository's getTopic. Both executors are handed to the UseCase
 * superclass constructor.
 */
package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

@PerActivity
public class TopicUseCase extends UseCase {

    public static final String KEY_DETAIL_ID = "detailId";

    private final ForumRepository mForumRepository;

    @Inject
    public TopicUseCase(ForumRepository forumRepository,
                        ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams topicUseCaseParams) {
        // The key text equals TopicRepliesUseCase.KEY_TOPIC_ID, so one parameter bag can drive
        // both the topic request and its replies request.
        return mForumRepository.getTopic(topicUseCaseParams.getInt(KEY_DETAIL_ID));
    }
}
