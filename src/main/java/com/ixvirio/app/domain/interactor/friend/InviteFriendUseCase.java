/*
 * Turns a friend invitation into a use case: callers build a Params holding two int ids and the
 * use case asks the repository to invite. The repository's result is converted into an Observable
 * of Boolean. The executor and post-execution thread are passed to the NewUseCase superclass.
 */
package com.ixvirio.app.domain.interactor.friend;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.FriendRepository;

import javax.inject.Inject;

import rx.Observable;

public class InviteFriendUseCase extends NewUseCase<Boolean, InviteFriendUseCase.Params> {

    private final FriendRepository mFriendRepository;

    @Inject
    public InviteFriendUseCase(FriendRepository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mFriendRepository = repository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        // params must be non-null because its fields are read directly. For example,
        // Params.create(3, 42) leads to inviteFriend(3, 42). toObservable adapts the repository
        // result to the Observable<Boolean> this override must return.
        return mFriendRepository.inviteFriend(params.from, params.friendUid).toObservable();
    }

    /**
     * The private constructor forces creation through create, and there are no setters, so values
     * are fixed once built. The enclosing class can read the private fields because Java grants
     * nested-class access.
     */
    public static final class Params {

        private int from;
        private int friendUid;

        private Params(int from, int friendUid) {
            this.from = from;
            this.friendUid = friendUid;
        }

        public static Params create(int from, int friendUid) {
            return new Params(from, friendUid);
        }
    }
}
