package com.ixvirio.app.feature.skinlib.loader;

import android.os.AsyncTask;

import com.ixvirio.app.feature.skinlib.listener.SkinLoaderListener;
import com.ixvirio.app.feature.skinlib.listener.SkinObserver;

/**
 * Loads skin packages and tells its observers when the skin changes.
 */
public interface ISkinLoader {
    void attach(SkinObserver observer);

    void detach(SkinObserver observer);

    void notifySkinUpdate();

    AsyncTask load(String skinPkgPath, SkinLoaderListener callback);
}
