/*
 * Extends the base callbacks with a friend-list result, with an adapter that leaves every callback
 * empty.
 */
package com.ixvirio.app.social.view;

import com.ixvirio.app.social.repository.entity.Entity_V1_Friend_List_Resp;

public interface MyFriendView extends IWCView {

    void on_V1_Friend_List(Entity_V1_Friend_List_Resp entity);

    abstract class AbsMyFriendView extends IWCView.AbsWCView implements MyFriendView {

        @Override
        public void on_V1_Friend_List(Entity_V1_Friend_List_Resp entity) {

        }
    }
}
