package com.ixvirio.app.domain.internal.di;

import com.dorrotro.common.tools.AppTools;
import com.google.gson.Gson;

/**
 * The app's one Gson, for code that is not injected; the same one that the application module
 * provides.
 */
public final class GsonSupplier {

    private GsonSupplier() {
    }

    public static Gson get() {
        return AppTools.getGson();
    }
}
