/*
 * Binds both type parameters of FriendDataSource to ContactsModel.
 */
package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.single.ContactsModel;

import rx.Single;

public interface FriendRepository extends FriendDataSource<ContactsModel,ContactsModel> {

    /**
     * Same signature as the inherited inviteFriend.
     */
    Single<Boolean> inviteFriend(int from, int friendUid);
}
