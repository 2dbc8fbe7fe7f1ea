/*
 * Fetches a user's UserStatus by int uid from FriendRepository and returns that Observable, with
 * NewUseCase given the thread executors.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.UserStatus;
import com.ixvirio.app.domain.repository.FriendRepository;

import javax.inject.Inject;

import rx.Observable;

public class SyncUserStatusUseCase extends NewUseCase<UserStatus, SyncUserStatusUseCase.Params> {
    private final FriendRepository mFriendRepository;

    @Inject
    public SyncUserStatusUseCase(FriendRepository friendRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mFriendRepository = friendRepository;
    }

    @Override
    protected Observable<UserStatus> buildUseCaseObservable(Params params) {
        // params must be non-null, since its uid field is read without a check.
        return mFriendRepository.syncUserStatus(params.uid);
    }

    public static class Params {
        private int uid;

        /**
         * The private constructor makes Params.create the only way to build a Params from outside
         * SyncUserStatusUseCase.
         */
        private Params(int userId) {
            uid = userId;
        }

        /**
         * For example, create(42) returns a Params whose uid is 42, which buildUseCaseObservable
         * passes straight to syncUserStatus.
         */
        public static Params create(int uid) {
            return new Params(uid);
        }
    }
}
