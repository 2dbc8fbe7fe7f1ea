package com.ixvirio.app.common.internal.di.modules;

import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideLocationManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public LocationManager get() {
        return provideInstance(module);
    }

    public static LocationManager provideInstance(ApplicationModule module) {
        return proxyProvideLocationManager(module);
    }

    public static ApplicationModule_ProvideLocationManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideLocationManagerFactory(module);
    }

    public static LocationManager proxyProvideLocationManager(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.provideLocationManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
