/*
 * Looks up one contact by an int user id. Callers wrap the id in Params.forFriend, and
 * buildUseCaseObservable passes it to the repository's getFriendByUserId, emitting a single
 * ContactsModel stream. The executor and post-execution thread go to the NewUseCase superclass.
 */
package com.ixvirio.app.domain.interactor.friend;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.domain.repository.FriendRepository;

import javax.inject.Inject;

import rx.Observable;

public class QueryFriendByUserIdUseCase extends NewUseCase<ContactsModel, QueryFriendByUserIdUseCase.Params> {

    private final FriendRepository mFriendRepository;

    @Inject
    public QueryFriendByUserIdUseCase(FriendRepository repository, ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mFriendRepository = repository;
    }

    @Override
    protected Observable<ContactsModel> buildUseCaseObservable(Params params) {
        return mFriendRepository.getFriendByUserId(params.userId);
    }

    /**
     * Built only through forFriend because the constructor is private, and the id is never changed
     * afterward. Nested-class access lets the outer class read the private field.
     */
    public static final class Params {

        private int userId;

        private Params(int userId) {
            this.userId = userId;
        }

        public static Params forFriend(int userId) {
            return new Params(userId);
        }
    }
}
