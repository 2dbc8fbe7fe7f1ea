package com.ixvirio.app.data.entity.forum;

/**
 * The head of the forum's event list: the user's balance and whether event notifications are on
 * (noti_status 0) or off.
 */
public class V1_Event_HomeInfo_Entity {

    public String balance;

    public int noti_status;
}
