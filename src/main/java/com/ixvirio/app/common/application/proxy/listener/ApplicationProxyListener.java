/*
 * Receives application-level events: creation with the process name, termination, low memory,
 * memory trim levels and configuration changes.
 */
package com.ixvirio.app.common.application.proxy.listener;

import android.content.res.Configuration;

public interface ApplicationProxyListener {
    void onCreate(String processName);

    void onTerminate();

    void onLowMemory();

    void onTrimMemory(int level);

    void onConfigurationChanged(Configuration config);
}
