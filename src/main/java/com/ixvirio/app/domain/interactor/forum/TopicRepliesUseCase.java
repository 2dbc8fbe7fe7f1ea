/*
 * Builds the reactive request for one page of replies to a forum topic. The use-case framework
 * passes in a parameter bag, and buildUseCaseObservable reads four integers from it. It then
 * returns the reply stream that the forum repository produces for them.
 */
package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

public class TopicRepliesUseCase extends UseCase {

    /**
     * The key text equals TopicUseCase.KEY_DETAIL_ID, so a parameter bag filled for the topic
     * request also names the topic here.
     */
    public static final String KEY_TOPIC_ID = "detailId";
    public static final String KEY_LASTREPLY_ID = "lastReplyId";
    public static final String KEY_COUNT = "count";
    public static final String KEY_ORDER = "order";

    private final ForumRepository mForumRepository;

    @Inject
    protected TopicRepliesUseCase(ForumRepository forumRepository,
                               ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        // Both executors go to the UseCase superclass constructor; this class keeps only the
        // repository.
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams topicUseCaseParams) {
        // The repository arguments are positional and all int, so the order must stay topic id,
        // last reply id, count, order; swapping two keys still compiles but sends the wrong
        // values.
        return mForumRepository.getReply(topicUseCaseParams.getInt(KEY_TOPIC_ID),
                topicUseCaseParams.getInt(KEY_LASTREPLY_ID),
                topicUseCaseParams.getInt(KEY_COUNT),
                topicUseCaseParams.getInt(KEY_ORDER));
    }
}
