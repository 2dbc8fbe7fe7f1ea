/*
 * Binds to a service class inside this app's own package and passes the Service exposed by an
 * XEABinder to a ServiceBindListener. isBind records that bind was called, so unbind releases the
 * connection only once.
 */
package com.ixvirio.app.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorrotro.common.tools.AppTools;

/**
 * Service辅助类
 */
public class ServiceHelper {
    private Context context;
    private boolean isBind = false;
    private ServiceBindListener bindListener;

    /**
     * Both callbacks have empty bodies, so a subclass overrides only the ones it needs.
     */
    public static class ServiceBindListener {
        public void onServiceConnected(Service service) {
        }

        public void onServiceDisconnected() {
        }
    }

    private ServiceConnection srvConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Binders of any other type are ignored, and the listener is not told of the
            // connection; the listener is called without a null check, so the constructor needs a
            // non-null one.
            if (iBinder instanceof XEABinder) {
                XEABinder binder = (XEABinder) iBinder;
                Service service = binder.getService();
                bindListener.onServiceConnected(service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            bindListener.onServiceDisconnected();
        }
    };

    public ServiceHelper(Context context, ServiceBindListener listener) {
        this.context = context;
        this.bindListener = listener;
    }

    public synchronized void bind(Class<?> srvCls) {
        Intent serverIntent = new Intent();
        serverIntent.setClass(context, srvCls);
        serverIntent.setPackage(AppTools.getApplicationId());
        context.bindService(serverIntent, srvConn, Service.BIND_AUTO_CREATE);
        // Set even when bindService returns false, since its result is not checked.
        isBind = true;
    }

    public synchronized void unbind() {
        // Prevents unbindService on a connection not bound through this helper, which Android
        // rejects with an exception.
        if (isBind) {
            context.unbindService(srvConn);
            isBind = false;
        }
    }
}
