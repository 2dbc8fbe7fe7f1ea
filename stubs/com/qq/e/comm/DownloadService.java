package com.qq.e.comm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for GDT's app download service: ads are not served here, so it downloads nothing. */
public class DownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
