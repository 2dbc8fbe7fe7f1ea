package com.dorrotro.common.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The base of the app's services; a service that is not bound to needs only onStartCommand.
 */
public abstract class BaseService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
