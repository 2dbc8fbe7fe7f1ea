/*
 * Dagger-style factory that builds a new NotificationDatabaseImpl on each get(). It pulls the
 * DatabaseFactory from the supplied provider at that moment rather than at construction.
 */
package com.ixvirio.app.data.database.notification.impl;

import com.ixvirio.app.data.database.DatabaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @desction: 消息管理器工厂
 */
public final class NotificationDatabaseImpl_Factory implements Factory<NotificationDatabaseImpl> {
    private final Provider<DatabaseFactory> databaseFactoryProvider;

    public NotificationDatabaseImpl_Factory(Provider<DatabaseFactory> databaseFactoryProvider) {
        // This check runs only when the JVM has assertions enabled.
        assert databaseFactoryProvider != null;
        this.databaseFactoryProvider = databaseFactoryProvider;
    }

    @Override
    public NotificationDatabaseImpl get() {
        return new NotificationDatabaseImpl(databaseFactoryProvider.get());
    }

    /**
     * This static entry point returns the same factory the constructor would build.
     */
    public static Factory<NotificationDatabaseImpl> create(Provider<DatabaseFactory> databaseFactoryProvider) {
        return new NotificationDatabaseImpl_Factory(databaseFactoryProvider);
    }
}
