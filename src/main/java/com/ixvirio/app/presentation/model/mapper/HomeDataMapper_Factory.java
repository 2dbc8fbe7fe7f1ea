/*
 * Supplies HomeDataMapper instances; since the mapper has no dependencies, one shared factory
 * suffices.
 */
package com.ixvirio.app.presentation.model.mapper;

import dagger.internal.Factory;

public final class HomeDataMapper_Factory implements Factory<HomeDataMapper> {
    private static final HomeDataMapper_Factory INSTANCE = new HomeDataMapper_Factory();

    @Override
    public HomeDataMapper get() {
        return provideInstance();
    }

    public static HomeDataMapper provideInstance() {
        return new HomeDataMapper();
    }

    public static HomeDataMapper_Factory create() {
        // The factory is shared, but get() still builds a new mapper on every call.
        return INSTANCE;
    }

    public static HomeDataMapper newHomeDataMapper() {
        return new HomeDataMapper();
    }
}
