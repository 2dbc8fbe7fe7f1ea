package com.huawei.hms.push;

/** Stand-in for an HMS push message. No push server reaches this app here, so none arrives. */
public class RemoteMessage {
}
