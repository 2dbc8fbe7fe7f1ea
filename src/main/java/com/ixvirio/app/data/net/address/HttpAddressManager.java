package com.ixvirio.app.data.net.address;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The server addresses of the app in the current environment (production or test). The addresses
 * themselves are read from the shared layer's http executor, which the app's setting points at
 * its server; this class only carries the environment to the screens' components.
 */
@Singleton
public class HttpAddressManager {

    private final Context mContext;
    private final XeaEnvironment mEnvironment;

    @Inject
    public HttpAddressManager(Context context, XeaEnvironment environment) {
        mContext = context;
        mEnvironment = environment;
    }
}
