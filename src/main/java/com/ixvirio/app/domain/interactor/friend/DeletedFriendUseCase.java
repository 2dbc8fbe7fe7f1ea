/*
 * Removes a friend. Callers build Params with create(friendUid, reason), and
 * buildUseCaseObservable passes both to FriendRepository.removeFriend, turning the result into an
 * Observable of Boolean with toObservable. The repository is the only state held, while the
 * executor and the post-execution thread are passed to NewUseCase.
 */
package com.ixvirio.app.domain.interactor.friend;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.FriendRepository;

import javax.inject.Inject;

import rx.Observable;

public class DeletedFriendUseCase extends NewUseCase<Boolean, DeletedFriendUseCase.Params> {

    private final FriendRepository mFriendRepository;

    @Inject
    public DeletedFriendUseCase(FriendRepository repository,
                                ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mFriendRepository = repository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        return mFriendRepository.removeFriend(params.friendUid, params.reason).toObservable();
    }

    public static final class Params {

        private String reason;
        private int friendUid;

        private Params(int friendUid, String reason) {
            this.reason = reason;
            this.friendUid = friendUid;
        }

        /**
         * No check is made on reason; it is forwarded exactly as given.
         */
        public static Params create(int friendUid, String reason) {
            return new Params(friendUid, reason);
        }

    }
}
