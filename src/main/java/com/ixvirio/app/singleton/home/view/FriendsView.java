/*
 * Callbacks for a friends screen: separate loading flags for the list, the dialog list, the title
 * and the screen as a whole, list refreshes with a count, empty-state updates and message
 * send-status changes.
 */
package com.ixvirio.app.singleton.home.view;

import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.single.ContactsModel;

import java.util.List;

public interface FriendsView {

    void showFriendLoading(boolean show);

    void refreshFriendsData(List<ContactsModel> friendModels, int count);

    void updateEmptyViewAndTitle(int friendCount);

    void onMsgSendStatusChanged(MessageObject msg);

    void showLoading(boolean show);

    void refreshDialogListData(List<ContactsModel> dialogFriends);

    void showDialogLoading(boolean show);

    void showTitleLoading(boolean show);
}
