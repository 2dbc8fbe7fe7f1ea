/*
 * Dagger factory for ClassicFaceFactory: get calls ApplicationModule.provideClassicFaceFactory,
 * which returns the value given to the module's Builder, and rejects null. It takes no other
 * providers, since the module method has no parameters.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.common.view.ClassicFaceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideClassicFaceFactoryFactory implements Factory<ClassicFaceFactory> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideClassicFaceFactoryFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ClassicFaceFactory get() {
        return provideInstance(module);
    }

    public static ClassicFaceFactory provideInstance(ApplicationModule module) {
        return proxyProvideClassicFaceFactory(module);
    }

    public static ApplicationModule_ProvideClassicFaceFactoryFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideClassicFaceFactoryFactory(module);
    }

    public static ClassicFaceFactory proxyProvideClassicFaceFactory(ApplicationModule instance) {
        // Throws NullPointerException when the Builder was never given a face factory.
        return Preconditions.checkNotNull(instance.provideClassicFaceFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
