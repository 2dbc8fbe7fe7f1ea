package com.ixvirio.app.common;

import dagger.internal.Factory;

public final class UIThread_Factory implements Factory<UIThread> {
    private static final UIThread_Factory INSTANCE = new UIThread_Factory();

    @Override
    public UIThread get() {
        return new UIThread();
    }

    public static UIThread_Factory create() {
        return INSTANCE;
    }

    public static UIThread newUIThread() {
        return new UIThread();
    }
}
