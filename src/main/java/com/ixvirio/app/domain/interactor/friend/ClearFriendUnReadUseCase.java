/*
 * Clears a friend's unread state by passing the Integer user id straight to
 * FriendRepository.clearFriendUnread and returning its Observable unchanged. No Params class is
 * used; the id itself is the use case parameter.
 */
package com.ixvirio.app.domain.interactor.friend;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.FriendRepository;

import javax.inject.Inject;

import rx.Observable;

public class ClearFriendUnReadUseCase extends NewUseCase<Object, Integer> {

    private final FriendRepository mFriendRepository;

    /**
     * The repository comes first in this constructor, ahead of the executor and the post-execution
     * thread, so any caller passing arguments by position must follow this order.
     */
    @Inject
    public ClearFriendUnReadUseCase(FriendRepository repository,
                                    ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mFriendRepository = repository;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable(Integer userId) {
        return mFriendRepository.clearFriendUnread(userId);
    }
}
