/*
 * Supplies BindingAcceptPresenterImpl to Dagger. The factory itself is one shared INSTANCE, while
 * get, provideInstance and newBindingAcceptPresenterImpl each build a new presenter with the
 * no-argument constructor, so no presenter is shared between calls.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import dagger.internal.Factory;

public final class BindingAcceptPresenterImpl_Factory
        implements Factory<BindingAcceptPresenterImpl> {
    private static final BindingAcceptPresenterImpl_Factory INSTANCE =
            new BindingAcceptPresenterImpl_Factory();

    @Override
    public BindingAcceptPresenterImpl get() {
        return provideInstance();
    }

    public static BindingAcceptPresenterImpl provideInstance() {
        return new BindingAcceptPresenterImpl();
    }

    public static BindingAcceptPresenterImpl_Factory create() {
        return INSTANCE;
    }

    public static BindingAcceptPresenterImpl newBindingAcceptPresenterImpl() {
        return new BindingAcceptPresenterImpl();
    }
}
