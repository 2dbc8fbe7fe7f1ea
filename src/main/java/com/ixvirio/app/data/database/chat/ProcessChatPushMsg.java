package com.ixvirio.app.data.database.chat;

/**
 * Chat pushes of the friends' chat: the group whose chat screen is open (0 when none), so that its
 * pushes count as read.
 */
public class ProcessChatPushMsg {

    public static long currentGroupId;
}
