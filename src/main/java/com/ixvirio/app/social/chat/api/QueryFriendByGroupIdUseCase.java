/*
 * Looks up a contact by group id. buildUseCaseObservable passes the id held in Params to
 * WCFriendRepository.getFriend and emits the WCContactModel it returns.
 */
package com.ixvirio.app.social.chat.api;

import com.ixvirio.app.social.chat.model.WCContactModel;

import javax.inject.Inject;

import rx.Observable;

public class QueryFriendByGroupIdUseCase extends WCNewUserCase<WCContactModel, QueryFriendByGroupIdUseCase.Params> {

    private final WCFriendRepository mFriendRepository;

    @Inject
    public QueryFriendByGroupIdUseCase(WCFriendRepository repository) {
        mFriendRepository = repository;
    }

    @Override
    protected Observable<WCContactModel> buildUseCaseObservable(Params params) {
        return mFriendRepository.getFriend(params.groupId);
    }

    public static final class Params {

        private String groupId;

        private Params(String groupId) {
            this.groupId = groupId;
        }

        /**
         * This is the only way to build Params, since the constructor is private.
         */
        public static Params forFriend(String groupId) {
            return new Params(groupId);
        }
    }
}
