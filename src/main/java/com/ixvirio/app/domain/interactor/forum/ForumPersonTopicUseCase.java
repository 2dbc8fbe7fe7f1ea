package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.forum.ForumDataBase;
import com.ixvirio.app.domain.repository.ForumRepository;

import java.util.List;
import javax.inject.Inject;

import rx.Observable;

/**
 * Loads a page of a forum user's topics.
 */
public class ForumPersonTopicUseCase extends NewUseCase<List<ForumDataBase>, ForumPersonTopicUseCase.Params> {

    private final ForumRepository mForumRepository;

    @Inject
    public ForumPersonTopicUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable<List<ForumDataBase>> buildUseCaseObservable(Params params) {
        return mForumRepository.getPersonTopicList(params.userId, params.limit, params.offset);
    }

    public static final class Params {
        private final int userId;
        private final int limit;
        private final int offset;

        private Params(int userId, int limit, int offset) {
            this.userId = userId;
            this.limit = limit;
            this.offset = offset;
        }

        public static Params forPersonTopic(int userId, int limit, int offset) {
            return new Params(userId, limit, offset);
        }
    }
}
