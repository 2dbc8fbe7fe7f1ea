/*
 * Dagger Factory for InputPanelPresenterImpl. It holds no dependencies, so one shared factory
 * instance serves all requests, and each get() builds a fresh presenter.
 */
package com.ixvirio.app.social.chat.presenter.impl;

import dagger.internal.Factory;

public final class InputPanelPresenterImpl_Factory implements Factory<InputPanelPresenterImpl> {

    /**
     * Shared instance returned by create(); the factory is stateless, so it can be reused safely.
     */
    private static final InputPanelPresenterImpl_Factory INSTANCE = new InputPanelPresenterImpl_Factory();

    @Override
    public InputPanelPresenterImpl get() {
        return provideInstance();
    }

    public static InputPanelPresenterImpl provideInstance() {
        return new InputPanelPresenterImpl();
    }

    public static InputPanelPresenterImpl_Factory create() {
        return INSTANCE;
    }

    public static InputPanelPresenterImpl newInputPanelPresenterImpl() {
        return new InputPanelPresenterImpl();
    }

}
