package com.dorrotro.common.tools;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorrotro.common.executor.AppExecutors;
import com.dorrotro.common.executor.net.NetExecutors;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.CacheDiskUtils;
import com.dorrotro.lib.utils.MetaDataUtils;
import com.dorrotro.lib.utils.Utils;
import com.google.gson.Gson;
import com.ixvirio.app.BuildConfig;

import java.io.File;
import java.security.MessageDigest;

import okhttp3.OkHttpClient;

/**
 * The app's shared helpers: the build's facts, the shared executors, caches and Gson, the app's
 * folders, and small system calls used all over the app.
 */
public final class AppTools {

    private static final Gson GSON = new Gson();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static volatile AppExecutors appExecutors;
    private static volatile NetExecutors netExecutors;
    private static volatile AppInfo appInfo;

    private AppTools() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static Handler mainHandler() {
        return MAIN_HANDLER;
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static AppExecutors getAppExecutors() {
        if (appExecutors == null) {
            synchronized (AppTools.class) {
                if (appExecutors == null) {
                    appExecutors = new AppExecutors();
                }
            }
        }
        return appExecutors;
    }

    public static NetExecutors getNetExecutors() {
        if (netExecutors == null) {
            synchronized (AppTools.class) {
                if (netExecutors == null) {
                    netExecutors = new NetExecutors();
                }
            }
        }
        return netExecutors;
    }

    public static OkHttpClient getOkHttpClient() {
        return getNetExecutors().getOkHttpClient();
    }

    public static AppInfo getAppInfo() {
        if (appInfo == null) {
            synchronized (AppTools.class) {
                if (appInfo == null) {
                    appInfo = new AppInfo(Utils.getApp());
                }
            }
        }
        return appInfo;
    }

    public static CacheDiskUtils getAppCache() {
        return CacheDiskUtils.getInstance("app_cache");
    }

    // ---- the build ----

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static String getBuildType() {
        return isDebug() ? "debug" : "release";
    }

    public static String getFlavor() {
        String channel = MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL");
        return channel == null || channel.isEmpty() ? "official" : channel;
    }

    /**
     * 1 is the test environment, 0 the production one.
     */
    public static int getEnvironment() {
        return isDebug() ? 1 : 0;
    }

    public static long getBuildTime() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(getApplicationId(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    public static String getApplicationId() {
        return Utils.getApp().getPackageName();
    }

    public static String getAppScheme() {
        return "ixvirio";
    }

    public static String getOfficialUrl() {
        return "https://www.couple-app.example";
    }

    /**
     * Whether the signing certificate's MD5 matches the one the build names in its APP_HASH_KEY
     * meta-data. A build that names none, or whose certificate can't be read, fails the check.
     */
    public static boolean checkAppHashKey() {
        String expected = MetaDataUtils.getMetaDataInApp("APP_HASH_KEY");
        if (expected == null || expected.isEmpty()) {
            return false;
        }
        try {
            PackageInfo info = Utils.getApp().getPackageManager()
                    .getPackageInfo(getApplicationId(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("MD5");
                StringBuilder hex = new StringBuilder();
                for (byte b : md.digest(signature.toByteArray())) {
                    hex.append(String.format("%02x", b));
                }
                if (expected.equalsIgnoreCase(hex.toString())) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtil.e("checkAppHashKey {}", e.getMessage());
        }
        return false;
    }

    // ---- folders ----

    public static String getBaseFilePath() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        if (dir == null) {
            dir = Utils.getApp().getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getExtStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getFileCachePath() {
        return dir(Utils.getApp().getCacheDir().getAbsolutePath() + File.separator + "files");
    }

    public static String getImageCachePath() {
        return dir(Utils.getApp().getCacheDir().getAbsolutePath() + File.separator + "images");
    }

    public static String getVoiceCachePath() {
        return dir(getBaseFilePath() + File.separator + "voice");
    }

    public static String getDownloadPath() {
        return dir(getBaseFilePath() + File.separator + "download");
    }

    public static String getLogFilePath() {
        return dir(getBaseFilePath() + File.separator + "log");
    }

    public static String getDCIMPath() {
        return dir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
                + File.separator + getAppScheme());
    }

    private static String dir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    // ---- device ----

    public static String getDeviceId() {
        return getAppInfo().getDeviceId();
    }

    public static Location getLastKnownLocation() {
        Context context = Utils.getApp();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    public static boolean isScreenLock() {
        KeyguardManager manager = (KeyguardManager) Utils.getApp().getSystemService(Context.KEYGUARD_SERVICE);
        return manager != null && manager.isKeyguardLocked();
    }

    @SuppressWarnings("deprecation")
    public static boolean hasHeadSet() {
        AudioManager manager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        return manager != null && (manager.isWiredHeadsetOn() || manager.isBluetoothA2dpOn());
    }

    /**
     * Notifications are shown by the app itself only while it is in the background.
     */
    public static boolean shouldShowNotification() {
        return !AppUtils.isAppForeground();
    }

    /**
     * Whether the phone's maker has a push channel of its own that the app uses.
     */
    public static boolean hasThirdPlatformPush() {
        String brand = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return brand.contains("xiaomi") || brand.contains("huawei") || brand.contains("honor")
                || brand.contains("oppo") || brand.contains("vivo") || brand.contains("meizu");
    }

    // ---- system calls ----

    public static void startService(Class<? extends Service> service) {
        startService(new Intent(Utils.getApp(), service));
    }

    public static void startService(Intent intent) {
        try {
            Utils.getApp().startService(intent);
        } catch (Exception e) {
            LogUtil.e("startService {}", e.getMessage());
        }
    }

    /**
     * Keeps the service in the foreground below Android 8, where a plain notification is enough.
     */
    public static void startForeground(Service service, int id) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            service.startForeground(id, new Notification());
        }
    }

    public static void sendBroadcast(boolean local, Intent intent) {
        if (local) {
            LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(intent);
        } else {
            Utils.getApp().sendBroadcast(intent);
        }
    }

    public static void registerReceiver(boolean local, BroadcastReceiver receiver, IntentFilter filter) {
        if (local) {
            LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(receiver, filter);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Utils.getApp().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            Utils.getApp().registerReceiver(receiver, filter);
        }
    }

    public static void unregisterReceiver(boolean local, BroadcastReceiver receiver) {
        try {
            if (local) {
                LocalBroadcastManager.getInstance(Utils.getApp()).unregisterReceiver(receiver);
            } else {
                Utils.getApp().unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
            LogUtil.w("receiver not registered {}", receiver);
        }
    }

    /**
     * Opens a shop link in the app's web page; pid is the promotion slot the link belongs to.
     */
    public static void openAliBaiChuan(Activity activity, String pid, String url) {
        LogUtil.d("openAliBaiChuan pid:{} url:{}", pid, url);
        if (activity == null || url == null || url.isEmpty()) {
            return;
        }
        Router.Common.createWebViewStation().setUrl(url).start(activity);
    }
}
