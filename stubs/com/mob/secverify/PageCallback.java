package com.mob.secverify;

/** Stand-in for SecVerify's authorization page callback. */
public interface PageCallback {
    void pageCallback(int code, String msg);
}
