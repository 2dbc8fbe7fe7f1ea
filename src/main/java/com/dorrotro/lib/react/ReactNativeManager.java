/*
 * Keeps one process-wide React Native host and bundle updater behind static methods, built once by
 * init under a class lock with a double null check. The host asks the updater for its bundle file
 * path, so the bundle it loads is whatever file the updater currently reports. A checkUpdate call
 * made before init cannot run yet, so it is stored in forceUpdate and init replays it once the
 * updater exists. Before init, listener and clear calls do nothing, the path getter returns an
 * empty string, and hasInstance returns false.
 */
package com.dorrotro.lib.react;

import android.app.Application;

import androidx.annotation.Nullable;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.react.checkupdate.CheckUpdateDataSource;
import com.dorrotro.lib.react.checkupdate.ReactNativeBundleRequest;
import com.dorrotro.lib.react.checkupdate.ReactNativeCodeUpdater;
import com.dorrotro.lib.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class ReactNativeManager {

    private static String environment;
    private static ReactNativeHost reactNativeHost;
    private static ReactNativeCodeUpdater reactNativeCodeUpdater;
    /**
     * -1 means no update was requested before init; 1 or 0 records whether the latest early
     * request was forced.
     */
    private static int forceUpdate = -1;

    public interface ReactPackageFactory {
        List<ReactPackage> made();
    }

    public static void init(boolean isDebug, String environment, Application application,
                            ReactPackageFactory factory, CheckUpdateDataSource checkUpdateDataSource,
                            ReactNativeBundleRequest request) {
        LogUtil.d("init start");
        // The outer check skips the lock on every call after setup; the inner check stops two
        // racing callers from both building a host and an updater.
        if (reactNativeCodeUpdater == null) {
            synchronized (ReactNativeManager.class) {
                if (reactNativeCodeUpdater == null) {
                    LogUtil.d("init real init");
                    ReactNativeManager.environment = environment;
                    reactNativeHost = new ReactNativeHostImp(isDebug, application, factory);
                    reactNativeCodeUpdater = new ReactNativeCodeUpdater(application,
                            checkUpdateDataSource);
                    reactNativeCodeUpdater.setReactNativeBundleRequest(request);
                    LogUtil.d("init real init forceUpdate:{}", forceUpdate);
                    // Replays an early request now that the updater exists: checkUpdate(true)
                    // before init stored 1, so init calls checkUpdate(true) here.
                    if (forceUpdate >= 0) {
                        checkUpdate(forceUpdate == 1);
                    }
                    LogUtil.d("init end");
                }
            }
        }
        LogUtil.d("init end");
    }


    public static void checkUpdate(boolean force) {
        LogUtil.d("checkUpdate force:{}", force);
        if (reactNativeCodeUpdater != null) {
            // Only forced checks test for the file; a non-forced check keeps stored data even when
            // the bundle file is gone.
            if (force && !FileUtils.isFileExists(getJSBundleFilePath())) {
                // 如果存在配置却没有对应的文件 就清除配置
                LogUtil.d("文件不存在 清除配置");
                clearData();
            }
            // Any exception from the updater is logged by its message and swallowed, so a failed
            // check never reaches the caller.
            try {
                reactNativeCodeUpdater.checkUpdate();
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
        } else {
            // Only the latest early request survives; checkUpdate(true) then checkUpdate(false)
            // before init leaves 0.
            forceUpdate = force ? 1 : 0;
        }
    }

    public static void registerListener(ReactCodeUpdateListener listener) {
        if (reactNativeCodeUpdater != null) {
            reactNativeCodeUpdater.registerListener(listener);
        }
    }

    public static void unregisterListener(ReactCodeUpdateListener listener) {
        if (reactNativeCodeUpdater != null) {
            reactNativeCodeUpdater.unregisterListener(listener);
        }
    }

    public static String getJSBundleFilePath() {
        // The empty-string fallback before init makes the forced file check in checkUpdate see a
        // missing file.
        return reactNativeCodeUpdater != null ? reactNativeCodeUpdater.getJSBundleFilePath() : "";
    }

    public static String getEnvironment() {
        return environment;
    }

    public static class ReactNativeHostImp extends ReactNativeHost {

        private final boolean isDebug;
        private ReactPackageFactory reactPackageFactory;

        public ReactNativeHostImp(boolean isDebug, Application application, ReactPackageFactory factory) {
            super(application);
            this.isDebug = isDebug;
            this.reactPackageFactory = factory;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // The factory is asked again on each call, and a null result becomes an empty list so
            // the host always gets a list.
            List<ReactPackage> packages = reactPackageFactory.made();
            if (packages == null) {
                packages = new ArrayList<>();
            }
            return packages;
        }

        @Override
        public boolean getUseDeveloperSupport() {
            return isDebug;
        }

        @Nullable
        @Override
        protected String getJSBundleFile() {
            // Reads the shared updater directly, without the empty-string fallback that the static
            // getJSBundleFilePath applies.
            return reactNativeCodeUpdater.getJSBundleFilePath();
        }
    }

    public static ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    public static void clearData() {
        if (reactNativeCodeUpdater != null) {
            reactNativeCodeUpdater.clearData();
        }
    }

    public interface WakeSplashViewHandler {
        void showSplashView();

        void hideSplashView();
    }

    public static boolean hasInstance() {
        // Before init the host is null, so this returns false rather than delegating.
        return getReactNativeHost() != null && getReactNativeHost().hasInstance();
    }
}
