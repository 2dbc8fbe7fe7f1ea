/*
 * Fetches one contact identified by a long groupId. Callers wrap the id with Params.forFriend, and
 * buildUseCaseObservable forwards it to the repository's getFriend, emitting a ContactsModel
 * stream. Threading objects are handed to the NewUseCase superclass.
 */
package com.ixvirio.app.domain.interactor.friend;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.domain.repository.FriendRepository;

import javax.inject.Inject;

import rx.Observable;

public class QueryFriendUseCase extends NewUseCase<ContactsModel, QueryFriendUseCase.Params> {

    private final FriendRepository mFriendRepository;

    @Inject
    public QueryFriendUseCase(FriendRepository repository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mFriendRepository = repository;
    }

    @Override
    protected Observable<ContactsModel> buildUseCaseObservable(Params params) {
        return mFriendRepository.getFriend(params.groupId);
    }

    /**
     * The private constructor leaves forFriend as the only way to build one, and groupId has no
     * setter. The enclosing class reads it directly through nested-class access.
     */
    public static final class Params {

        private long groupId;

        private Params(long groupId) {
            this.groupId = groupId;
        }

        public static Params forFriend(long groupId) {
            return new Params(groupId);
        }
    }
}
