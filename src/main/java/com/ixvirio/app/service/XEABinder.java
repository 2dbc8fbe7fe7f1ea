package com.ixvirio.app.service;

import android.app.Service;
import android.os.Binder;

/**
 * The binder that a service of the app hands to {@link ServiceHelper}: it gives the bound service
 * itself.
 */
public class XEABinder extends Binder {

    private final Service service;

    public XEABinder(Service service) {
        this.service = service;
    }

    public Service getService() {
        return service;
    }
}
