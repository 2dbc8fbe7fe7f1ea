package com.xiaomi.account.openauth;

/** Stand-in for the Xiaomi account OAuth error. */
public class XMAuthericationException extends Exception {
    public XMAuthericationException(String message) {
        super(message);
    }
}
