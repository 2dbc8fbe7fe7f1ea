/*
 * Presenter contract for the friends and chat list, bound to a FriendsView. It loads dialogs and
 * friends, follows the view's create and destroy, clears unread counts or messages for a contact,
 * deletes a friend with a reason, and accepts or rejects requests.
 */
package com.ixvirio.app.singleton.home.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.singleton.home.view.FriendsView;

/**
 * 好友管理－－聊天列表
 */

public interface FriendsPresenter extends HasView<FriendsView>, Presenter {
    void getDialogList();

    void onViewCreated();

    void onViewDestroy();

    void clearUnRead(ContactsModel uiData);

    void clearMessage(ContactsModel uiData);

    void deletedFriend(ContactsModel uiData, String reason);

    void acceptFriendReq(ContactsModel model);

    void getFriends();

    void rejectFriendReq(ContactsModel model);
}
