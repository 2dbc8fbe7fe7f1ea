package com.xiaomi.account.openauth;

import android.accounts.OperationCanceledException;

import java.io.IOException;

/** Stand-in for the pending answer of a Xiaomi OAuth request. */
public class XiaomiOAuthFuture<V> {
    private final XMAuthericationException error;

    XiaomiOAuthFuture(XMAuthericationException error) {
        this.error = error;
    }

    public V getResult() throws OperationCanceledException, IOException, XMAuthericationException {
        throw error;
    }
}
