package com.hihonor.push.sdk;

/** Stand-in for an Honor push message. No push server reaches this app here, so none arrives. */
public class HonorPushDataMsg {
}
