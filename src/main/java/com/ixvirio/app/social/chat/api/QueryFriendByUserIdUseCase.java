/*
 * Looks up a contact by numeric user id. The id in Params goes to
 * WCFriendRepository.getFriendByUserId, and the resulting WCContactModel is emitted, mirroring the
 * group-id lookup with a long key.
 */
package com.ixvirio.app.social.chat.api;

import com.ixvirio.app.social.chat.model.WCContactModel;

import javax.inject.Inject;

import rx.Observable;

public class QueryFriendByUserIdUseCase extends WCNewUserCase<WCContactModel, QueryFriendByUserIdUseCase.Params> {

    private final WCFriendRepository mFriendRepository;

    @Inject
    public QueryFriendByUserIdUseCase(WCFriendRepository repository) {
        mFriendRepository = repository;
    }

    @Override
    protected Observable<WCContactModel> buildUseCaseObservable(Params params) {
        return mFriendRepository.getFriendByUserId(params.userId);
    }

    public static final class Params {

        private long userId;

        private Params(long userId) {
            this.userId = userId;
        }

        /**
         * Params can only be created here, and the id is not checked.
         */
        public static Params forFriend(long userId) {
            return new Params(userId);
        }
    }
}
