package com.ixvirio.app.common.application.proxy;

import android.content.res.Configuration;

import com.ixvirio.app.common.application.proxy.listener.ApplicationProxyListener;

import dagger.internal.Preconditions;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Forwards the application's lifecycle callbacks unchanged to the injected listener.
 */
@Singleton
public class ApplicationProxy implements ApplicationProxyListener {
    private final ApplicationProxyListener mListener;

    @Inject
    public ApplicationProxy(ApplicationProxyListener listener) {
        this.mListener = Preconditions.checkNotNull(listener);
    }

    @Override
    public void onCreate(String processName) {
        mListener.onCreate(processName);
    }

    @Override
    public void onTerminate() {
        mListener.onTerminate();
    }

    @Override
    public void onLowMemory() {
        mListener.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        mListener.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        mListener.onConfigurationChanged(config);
    }
}
