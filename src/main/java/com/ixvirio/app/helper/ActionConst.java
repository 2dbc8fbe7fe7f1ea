/*
 * String constants used as action names, all sharing the com.ixvirio prefix. Each value must stay
 * unique, because two names with the same text could not be told apart. They cover paging and
 * refreshing the message list, the photo album list, replies, received pushes, alarms, info,
 * authentication failure and connection state.
 */
package com.ixvirio.app.helper;

public class ActionConst {
    public static final String ACTION_GET_MORE_MESSAGE = "com.ixvirio.getmoremessage";
    public static final String ACTION_SCROLL_TO_TOP = "com.ixvirio.scrolltotop";
    public static final String ACTION_REFRESH_MESSAGELIST = "com.ixvirio.refreshMessageList";
    public static final String ACTION_REPLY_FINISH = "com.ixvirio.replyfinish";

    public static final String ACTION_REFRESH_MESSAGELISTVIEW = "com.ixvirio.refreshMessageListView";

    public static final String ACTION_REFRESH_PHOTOALBUMLIST = "com.ixvirio.refreshPhotoAlbumList";

    public static final String ACTION_NEW_REPLY_NOTICE_BAR = "com.ixvirio.newreplynoticebar";

    public static final String ACTION_PUSH_RECIEVED = "com.ixvirio.pushRecieved";

    public static final String ACTION_RECEIVE_ALARM = "com.ixvirio.alarm";

    public static final String ACTION_RECEIVE_INFO = "com.ixvirio.onInfoReceive";
    public static final String ACTION_AUTH_FAILED = "com.ixvirio.onAuthFailed";

    /**
     * The connection-state names come as a set of three: connected, connecting and disconnected.
     */
    public static final String ACTION_CONNECTED = "com.ixvirio.isConnected";
    public static final String ACTION_CONNECTING = "com.ixvirio.isConnecting";
    public static final String ACTION_DISCONNECTED = "com.ixvirio.isDisconnected";
}
