/*
 * Answers a friend request. Params records whether to accept, plus the from and friendUid ids.
 * buildUseCaseObservable picks acceptFriendReq or rejectFriendReq on FriendRepository accordingly
 * and converts the result with toObservable so it fits the Observable of Object declared by
 * NewUseCase.
 */
package com.ixvirio.app.domain.interactor.friend;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.FriendRepository;

import javax.inject.Inject;

import rx.Observable;

public class DealInviteUseCase extends NewUseCase<Object, DealInviteUseCase.Params> {

    private final FriendRepository mFriendRepository;

    @Inject
    public DealInviteUseCase(FriendRepository repository,
                             ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mFriendRepository = repository;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable(Params params) {
        // Only accept == true takes the accept path. For example, create(false, 3, 7) leads to
        // rejectFriendReq(3, 7).
        if (params.accept) {
            return mFriendRepository.acceptFriendReq(params.from, params.friendUid).toObservable();
        }
        return mFriendRepository.rejectFriendReq(params.from, params.friendUid).toObservable();
    }

    public static final class Params {

        private int from;
        private boolean accept;
        private int friendUid;

        private Params(boolean accept, int from, int friendUid) {
            this.accept = accept;
            this.from = from;
            this.friendUid = friendUid;
        }

        /**
         * Argument order is accept, from, friendUid, which differs from the order in which the
         * fields are declared.
         */
        public static Params create(boolean accept, int from, int friendUid) {
            return new Params(accept, from, friendUid);
        }
    }
}
