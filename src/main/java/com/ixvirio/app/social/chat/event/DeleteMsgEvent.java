/*
 * Listener contract for conversation-level changes keyed by groupId, plus a block toggle keyed by
 * userId, relayed by DeleteMsgEventProxy.
 */
package com.ixvirio.app.social.chat.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface DeleteMsgEvent extends IEvent {
    void onDeleteMsg(String groupId);

    void onTopMsg(String groupId, boolean isTop);

    void onLove(String groupId, boolean isShowEvent);

    void onDeleteMsgNoConatct(String groupId);

    void onBlcokContact(long userId, boolean isBlock);
}
