package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.ForumRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Counts a share of forum content: "share_id", "share_type" (topic, event or article) and "share_channel".
 */
public class ForumShareStaticsUseCase extends UseCase {

    public static final int SHARE_TYPE_TOPIC = 0;
    public static final int SHARE_TYPE_EVENT = 1;
    public static final int SHARE_TYPE_KOL = 2;

    private final ForumRepository mForumRepository;

    @Inject
    public ForumShareStaticsUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForumRepository = forumRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mForumRepository.shareStatics(params.getInt("share_id"), params.getInt("share_type"), params.getInt("share_channel"));
    }
}
