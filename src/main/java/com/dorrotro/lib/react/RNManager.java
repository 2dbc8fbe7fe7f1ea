/*
 * Holds one process-wide React Native host and one JS bundle updater, both built by init, and
 * passes update checks, listener registration, bundle path lookups and data clearing on to the
 * updater. The host asks the updater for the bundle file each time it needs one, so the host
 * always loads whatever bundle path the updater's store currently holds. init must run before the
 * other static methods, because they dereference the updater it creates.
 */
package com.dorrotro.lib.react;

import android.app.Application;
import android.support.annotation.Nullable;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.dorrotro.lib.react.checkupdate.CheckUpdateDataSource;
import com.dorrotro.lib.react.checkupdate.ReactCodeUpdater;

import java.util.ArrayList;
import java.util.List;

public class RNManager {
    private static ReactNativeHost reactNativeHost;
    private static ReactCodeUpdater reactCodeUpdater;
    private static String environment;

    /**
     * Each call replaces all three fields, so a second call builds a new updater, and listeners
     * registered on the old one stop hearing about updates.
     */
    public static void init(boolean isDebug, String environment, Application application, ReactPackageFactory reactPackageFactory, CheckUpdateDataSource dataSource) {
        RNManager.environment = environment;
        reactNativeHost = new ReactNativeHostImp(isDebug, application, reactPackageFactory);
        reactCodeUpdater = new ReactCodeUpdater(application, dataSource);
    }

    public static void checkUpdate(boolean isForceUpdate) {
        reactCodeUpdater.checkUpdate(isForceUpdate);
    }

    public static void registerListener(ReactCodeUpdateListener listener) {
        reactCodeUpdater.registerListener(listener);
    }

    public static void unregisterListener(ReactCodeUpdateListener listener) {
        reactCodeUpdater.unregisterListener(listener);
    }

    public static String getJSBundleFilePath() {
        return reactCodeUpdater.getJSBundleFilePath();
    }

    public static String getEnvironment() {
        return environment;
    }

    public static ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    public static void clearData() {
        reactCodeUpdater.clearData();
    }

    public interface ReactPackageFactory {
        List<ReactPackage> made();
    }

    public interface WakeSplashViewHandler {
        void hideSplashView();
        void showSplashView();
    }

    /**
     * Its package list comes from the supplied factory, and its bundle file comes from the shared
     * static updater rather than from a field of its own.
     */
    public static class ReactNativeHostImp extends ReactNativeHost {
        private final boolean isDebug;
        private ReactPackageFactory reactPackageFactory;

        public ReactNativeHostImp(boolean isDebug, Application application, ReactPackageFactory reactPackageFactory) {
            super(application);
            this.isDebug = isDebug;
            this.reactPackageFactory = reactPackageFactory;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // A null list from the factory is turned into an empty list, so the host always
            // receives a list.
            List<ReactPackage> packages = reactPackageFactory.made();
            if (packages == null) {
                return new ArrayList<>();
            }
            return packages;
        }

        @Override
        public boolean getUseDeveloperSupport() {
            // The debug flag passed to init decides whether React Native developer support is
            // switched on.
            return isDebug;
        }

        @Nullable
        @Override
        protected String getJSBundleFile() {
            // This reads the static updater, so the host only works once RNManager.init has
            // assigned it.
            return RNManager.reactCodeUpdater.getJSBundleFilePath();
        }
    }
}
