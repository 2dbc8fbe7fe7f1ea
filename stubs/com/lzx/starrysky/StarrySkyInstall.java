package com.lzx.starrysky;

import android.app.Application;

import com.lzx.starrysky.intercept.StarrySkyInterceptor;
import com.lzx.starrysky.notification.NotificationConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for StarrySky's setup (the StarrySky player is not served by any registry): keeps the
 * interceptors, which run before each song; cache, notification and focus settings are not used.
 */
public class StarrySkyInstall {
    private static final StarrySkyInstall INSTANCE = new StarrySkyInstall();
    final List<StarrySkyInterceptor> interceptors = new ArrayList<>();
    final List<String> interceptorThreads = new ArrayList<>();
    Application application;

    public static StarrySkyInstall init(Application application) {
        INSTANCE.application = application;
        return INSTANCE;
    }

    static StarrySkyInstall get() {
        return INSTANCE;
    }

    public StarrySkyInstall startForegroundByWorkManager(boolean use) {
        return this;
    }

    public StarrySkyInstall setOpenCache(boolean open) {
        return this;
    }

    public StarrySkyInstall setCacheDestFileDir(String dir) {
        return this;
    }

    public StarrySkyInstall setAutoManagerFocus(boolean auto) {
        return this;
    }

    public StarrySkyInstall setNotificationType(int type) {
        return this;
    }

    public StarrySkyInstall setNotificationConfig(NotificationConfig config) {
        return this;
    }

    public StarrySkyInstall setNotificationSwitch(boolean on) {
        return this;
    }

    public StarrySkyInstall setDebug(boolean debug) {
        return this;
    }

    /** Adds an interceptor; the thread "IO" runs it on a worker thread, any other on the main thread. */
    public StarrySkyInstall addInterceptor(StarrySkyInterceptor interceptor, String thread) {
        interceptors.add(interceptor);
        interceptorThreads.add(thread);
        return this;
    }

    public void apply() {
    }
}
