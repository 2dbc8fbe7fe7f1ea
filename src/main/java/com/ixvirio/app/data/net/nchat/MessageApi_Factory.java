/*
 * Dagger factory that shares one static INSTANCE. Its get, provideInstance and newMessageApi each
 * build a fresh MessageApi through the no-argument constructor.
 */
package com.ixvirio.app.data.net.nchat;

import dagger.internal.Factory;

public final class MessageApi_Factory implements Factory<MessageApi> {
    private static final MessageApi_Factory INSTANCE = new MessageApi_Factory();

    @Override
    public MessageApi get() {
        return provideInstance();
    }

    public static MessageApi provideInstance() {
        return new MessageApi();
    }

    public static MessageApi_Factory create() {
        return INSTANCE;
    }

    public static MessageApi newMessageApi() {
        return new MessageApi();
    }
}
