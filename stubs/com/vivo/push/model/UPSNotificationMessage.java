package com.vivo.push.model;

/** Stand-in for a vivo push notification. No push server reaches this app here, so none arrives. */
public class UPSNotificationMessage {
    public long getMsgId() {
        return 0;
    }

    public String getSkipContent() {
        return null;
    }
}
