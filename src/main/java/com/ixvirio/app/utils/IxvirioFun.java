package com.ixvirio.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.R;
import com.ixvirio.app.utils.cache.CacheUtils;
import com.ixvirio.app.utils.extras.AndroidUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Helpers of the older screens: text, units, distances, the app's state and photo downloads.
 */
public final class IxvirioFun {

    private static final double EARTH_RADIUS_METERS = 6371000d;

    private IxvirioFun() {
    }

    /**
     * The text with full-width characters made half-width, so that mixed text lines up.
     */
    public static String ToDBC(String input) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if (chars[i] > '\uFF00' && chars[i] < '\uFF5F') {
                chars[i] = (char) (chars[i] - 65248);
            }
        }
        return new String(chars);
    }

    public static int dip2px(float dp) {
        return ScreenUtils.dip2px(dp);
    }

    /**
     * The distance in meters between two places given as longitude and latitude (degrees).
     */
    public static double distanceByLngLat(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = Math.sin((radLat1 - radLat2) / 2);
        double b = Math.sin(Math.toRadians(lng1 - lng2) / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.sqrt(a * a + Math.cos(radLat1) * Math.cos(radLat2) * b * b));
    }

    public static boolean getExternalStorageState() {
        return AndroidUtils.getExternalStorageState();
    }

    public static void showSDCardUnMountedToast(Context context) {
        Toast.makeText(context, R.string.sdcard_unmounted_warn, Toast.LENGTH_SHORT).show();
    }

    /**
     * Now, as yyyy-MM-dd HH:mm:ss.
     */
    public static String getNowTime() {
        return getNowTime("yyyy-MM-dd HH:mm:ss");
    }

    public static String getNowTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static int getStatusBarHeight() {
        return ScreenUtils.getStatusBarHeight(Ixvirio.getInstance());
    }

    public static boolean isPackageAvilible(Context context, String packageName) {
        return AndroidUtils.isPackageAvailable(context, packageName);
    }

    /**
     * Whether the app's process is in the foreground.
     */
    public static boolean isAppOnForeground() {
        ActivityManager manager = (ActivityManager) Ixvirio.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = Ixvirio.getInstance().getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(packageName)) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Whether the activity is the one in front and the screen is not locked.
     */
    public static boolean isMyProcessOnTopByBaseActivity(Activity activity) {
        KeyguardManager keyguard = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        return activity.hasWindowFocus() && (keyguard == null || !keyguard.isKeyguardLocked());
    }

    /**
     * Forgets the cached texts.
     */
    public static void clearCacheData() {
        CacheUtils.clear();
    }

    /**
     * Downloads the photo of the url into the folder, in the background, and shows it to the
     * gallery.
     */
    public static void startDownLoadPhoto(final String url, final String dirPath) {
        new Thread(() -> {
            File dir = new File(dirPath);
            dir.mkdirs();
            File file = new File(dir, Uri.parse(url).getLastPathSegment() + ".jpg");
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                 InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(file)) {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected response code " + response.code());
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                Ixvirio.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            } catch (Exception e) {
                file.delete();
                e.printStackTrace();
            }
        }).start();
    }
}
