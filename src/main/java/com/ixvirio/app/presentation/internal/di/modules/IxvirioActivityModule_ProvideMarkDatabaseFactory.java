/*
 * Builds the MarkDatabase binding by passing the concrete MarkDatabaseImpl to the module's
 * provider method. get() calls provideInstance, which resolves the implementation from its
 * Provider on each call and passes it to proxyProvideMarkDatabase. That method calls the module
 * and turns a null result into a NullPointerException. create() only wraps the module and
 * provider.
 */
package com.ixvirio.app.presentation.internal.di.modules;

import com.ixvirio.app.data.database.mark.MarkDatabase;
import com.ixvirio.app.data.database.mark.impl.MarkDatabaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IxvirioActivityModule_ProvideMarkDatabaseFactory implements Factory<MarkDatabase> {
    private final IxvirioActivityModule module;
    private final Provider<MarkDatabaseImpl> markDatabaseProvider;

    public IxvirioActivityModule_ProvideMarkDatabaseFactory(IxvirioActivityModule module, Provider<MarkDatabaseImpl> markDatabaseProvider) {
        this.module = module;
        this.markDatabaseProvider = markDatabaseProvider;
    }
    @Override
    public MarkDatabase get() {
        return provideInstance(module, markDatabaseProvider);
    }


    public static MarkDatabase provideInstance(IxvirioActivityModule module, Provider<MarkDatabaseImpl> markDatabaseProvider) {
        // A fresh resolution happens on every get(), so repeated requests return whatever the
        // provider's scope allows.
        return proxyProvideMarkDatabase(module, markDatabaseProvider.get());
    }

    public static IxvirioActivityModule_ProvideMarkDatabaseFactory create(IxvirioActivityModule module, Provider<MarkDatabaseImpl> markDatabaseProvider) {
        return new IxvirioActivityModule_ProvideMarkDatabaseFactory(module,markDatabaseProvider);
    }

    public static MarkDatabase proxyProvideMarkDatabase(IxvirioActivityModule instance, MarkDatabaseImpl markDatabase) {
        return Preconditions.checkNotNull(
                instance.provideMarkDatabase(markDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
