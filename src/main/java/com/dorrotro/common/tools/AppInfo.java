package com.dorrotro.common.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dorrotro.lib.utils.MetaDataUtils;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

/**
 * Facts of the device and the app that requests report: model, system, version, channel, ids.
 */
public class AppInfo {

    private final Context context;
    private String uuid;

    public AppInfo(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getDevice() {
        return Build.MODEL;
    }

    public String getOS() {
        return "android";
    }

    public String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getAppVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getChannel() {
        String channel = MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL");
        return channel == null ? "" : channel;
    }

    public String getLang() {
        return Locale.getDefault().getLanguage();
    }

    public int getDensityDpi() {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public String getAndroidId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The device id the server knows this install by: the Android id, else the install's UUID.
     */
    public String getDeviceId() {
        String id = getAndroidId();
        return id.isEmpty() ? getUUID() : id;
    }

    /**
     * A random id made on first use and kept for the install's life.
     */
    public synchronized String getUUID() {
        if (uuid == null) {
            SharedPreferences sp = context.getSharedPreferences("app_info", Context.MODE_PRIVATE);
            uuid = sp.getString("uuid", null);
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
                sp.edit().putString("uuid", uuid).apply();
            }
        }
        return uuid;
    }

    /**
     * The mobile network code of the SIM's operator, "" without one.
     */
    public String getMnc() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        return operator != null && operator.length() > 3 ? operator.substring(3) : "";
    }

    /**
     * Android gives apps no hardware address any more; this is the fixed value it reports.
     */
    public String getMac() {
        return "02:00:00:00:00:00";
    }

    public boolean isRoot() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
