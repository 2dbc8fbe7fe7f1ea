/*
 * Builds a PushDispatcherImpl each time Dagger asks for one. The six providers are captured at
 * construction, and each get() call pulls one value from every provider and passes them to the
 * PushDispatcherImpl constructor in a fixed order. The class keeps no instance of its own, so
 * every get() yields a new dispatcher. Whether the injected dependencies are shared between
 * dispatchers depends on how each provider is scoped. create() is a static shortcut for the
 * constructor.
 */
package com.ixvirio.app.presentation;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.ixvirio.app.common.application.proxy.AppLifecycleManager;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.domain.interactor.account.SyncAccountStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushDispatcherImpl_Factory implements Factory<PushDispatcherImpl> {
    private final Provider<Context> contextProvider;

    private final Provider<DatabaseFactory> databaseFactoryProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<AppLifecycleManager> appLifecycleManagerProvider;

    private final Provider<Handler> handlerProvider;

    private final Provider<SyncAccountStatusUseCase> syncAccountStatusUseCaseProvider;

    public PushDispatcherImpl_Factory(
            Provider<Context> contextProvider,
            Provider<DatabaseFactory> databaseFactoryProvider,
            Provider<Gson> gsonProvider,
            Provider<AppLifecycleManager> appLifecycleManagerProvider,
            Provider<Handler> handlerProvider,
            Provider<SyncAccountStatusUseCase> syncAccountStatusUseCaseProvider) {
        // The assert checks run only when assertions are enabled; otherwise a null provider is
        // stored as is and fails with a NullPointerException on the first get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert databaseFactoryProvider != null;
        this.databaseFactoryProvider = databaseFactoryProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert appLifecycleManagerProvider != null;
        this.appLifecycleManagerProvider = appLifecycleManagerProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
        assert syncAccountStatusUseCaseProvider != null;
        this.syncAccountStatusUseCaseProvider = syncAccountStatusUseCaseProvider;
    }

    /**
     * Providers are queried in argument order (context, database factory, Gson, lifecycle manager,
     * handler, sync use case), so any provider with side effects runs in that order.
     */
    @Override
    public PushDispatcherImpl get() {
        return new PushDispatcherImpl(
                contextProvider.get(),
                databaseFactoryProvider.get(),
                gsonProvider.get(),
                appLifecycleManagerProvider.get(),
                handlerProvider.get(),
                syncAccountStatusUseCaseProvider.get());
    }

    /**
     * Returns the same factory the constructor would, typed as the Dagger Factory interface for
     * the generated component wiring.
     */
    public static Factory<PushDispatcherImpl> create(
            Provider<Context> contextProvider,
            Provider<DatabaseFactory> databaseFactoryProvider,
            Provider<Gson> gsonProvider,
            Provider<AppLifecycleManager> appLifecycleManagerProvider,
            Provider<Handler> handlerProvider,
            Provider<SyncAccountStatusUseCase> syncAccountStatusUseCaseProvider) {
        return new PushDispatcherImpl_Factory(
                contextProvider,
                databaseFactoryProvider,
                gsonProvider,
                appLifecycleManagerProvider,
                handlerProvider,
                syncAccountStatusUseCaseProvider);
    }
}
