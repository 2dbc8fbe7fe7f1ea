/*
 * Dagger factory for the AppsDatabase binding: each get asks the AppsDatabaseImpl provider for an
 * instance, hands it to ApplicationModule.provideAppsDatabase, and returns the result after a null
 * check. Nothing is cached here, so every call repeats both steps; create and the static methods
 * let the component run the same path without an instance.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.database.apps.AppsDatabase;
import com.ixvirio.app.data.database.apps.impl.AppsDatabaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppsDatabaseFactory implements Factory<AppsDatabase> {
    private final ApplicationModule module;
    private final Provider<AppsDatabaseImpl> appsDatabaseImplProvider;

    public ApplicationModule_ProvideAppsDatabaseFactory(ApplicationModule module, Provider<AppsDatabaseImpl> appsDatabaseImplProvider) {
        this.module = module;
        this.appsDatabaseImplProvider = appsDatabaseImplProvider;
    }

    @Override
    public AppsDatabase get() {
        return provideInstance(module, appsDatabaseImplProvider);
    }

    public static AppsDatabase provideInstance(ApplicationModule module, javax.inject.Provider<AppsDatabaseImpl> appsDatabaseImplProvider) {
        return proxyProvideAppsDatabase(module, appsDatabaseImplProvider.get());
    }

    public static ApplicationModule_ProvideAppsDatabaseFactory create(ApplicationModule module, Provider<AppsDatabaseImpl> appsDatabaseImplProvider) {
        return new ApplicationModule_ProvideAppsDatabaseFactory(module, appsDatabaseImplProvider);
    }

    public static AppsDatabase proxyProvideAppsDatabase(ApplicationModule instance, AppsDatabaseImpl appsDatabaseImpl) {
        // A null from the module method throws NullPointerException with this message instead of
        // being injected.
        return Preconditions.checkNotNull(instance.provideAppsDatabase(appsDatabaseImpl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
