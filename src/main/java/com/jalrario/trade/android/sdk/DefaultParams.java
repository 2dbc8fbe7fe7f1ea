/*
 * Holds app and device parameters in a lazily created singleton. init reads the package version
 * and telephony, build, locale, display and settings values once and stores them, and the getters
 * expose a subset. Before init the getters return null, except channel, which defaults to "none".
 * init also registers an ActivityLifecycleProxy on the application, so calling it twice registers
 * two proxies.
 */
package com.jalrario.trade.android.sdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jalrario.trade.android.sdk.proxy.ActivityLifecycleProxy;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class DefaultParams {

    private static DefaultParams instance;

    /**
     * Set only through the package-private setExtra and returned as the same map reference.
     */
    private Map<String, String> extra;

    /**
     * ============== 以下参数不建议主动改变 ==============
     */
    private String os, appId, appVer, appSecret;
    private String imei, mnc, device, deviceVersion, brand, lang, androidId, uuid;
    private int appVersionCode, dpi;
    private float density;
    private String packageName;
    /**
     * Kept when init receives a null or empty channel.
     */
    private String channel = "none";

    private DefaultParams() {

    }

    @SuppressLint("HardwareIds")
    public void init(Application context, String appId, String channel, String appSecret) {
        this.os = "android";
        // If the package lookup fails, appVer stays null and appVersionCode stays 0, and init
        // continues.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            this.appVer = pInfo.versionName;
            this.appVersionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.appId = appId;
        // getDeviceId may throw, for example a SecurityException; imei then becomes empty, so
        // getUUID still receives a string.
        try {
            this.imei = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
            imei = "";
        }
        this.mnc = tm.getNetworkOperator();
        this.device = Build.MODEL;
        this.deviceVersion = android.os.Build.VERSION.RELEASE;
        this.brand = Build.BRAND;
        Locale locale = context.getResources().getConfiguration().locale;
        // Language and country are joined by an underscore: en and US give en_US, and an empty
        // country gives en_.
        this.lang = locale.getLanguage() + "_" + locale.getCountry(); //zh_US
        // Read from Settings.System here, while getUUID reads ANDROID_ID from Settings.Secure;
        // this stored value is not passed to getUUID.
        this.androidId = android.provider.Settings.System.getString(context.getContentResolver(), android.provider.Settings.System.ANDROID_ID);
        this.dpi = context.getResources().getDisplayMetrics().densityDpi;
        this.density = context.getResources().getDisplayMetrics().density;
        this.packageName = context.getPackageName();
        // Must run after imei is set, since the UUID mixes in its hash.
        this.uuid = getUUID(context, imei);
        if (!TextUtils.isEmpty(channel)) {
            this.channel = channel;
        }
        this.appSecret = appSecret;
        context.registerActivityLifecycleCallbacks(new ActivityLifecycleProxy(context));
    }


    /**
     * Lazy singleton; the private constructor leaves every field unset until init.
     */
    public static DefaultParams getInstance() {
        if (instance == null) {
            instance = new DefaultParams();
        }
        return instance;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getOs() {
        return os;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getUuid() {
        return uuid;
    }

    public String getImei() {
        return imei;
    }

    public String getPackageName() {
        return packageName;
    }

    @SuppressLint("HardwareIds")
    private String getUUID(Context context, String imei) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String tmDevice, androidId, tmSerial;

        // Concatenating with "" turns a null imei into the text "null" instead of failing; the
        // same applies to the lookups below.
        tmDevice = "" + imei;
        androidId = "";
        tmSerial = "";
        // If a lookup throws, values already read are kept and the rest stay empty.
        try {
            androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            tmSerial = "" + tm.getSimSerialNumber();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
        // The high 64 bits are the ANDROID_ID hash. The low 64 bits put the imei hash in the upper
        // half and OR in the SIM serial hash, which is sign-extended, so a serial hash of -1 sets
        // every low bit whatever the imei is.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    /**
     * Package-private, so only classes in this package can replace the map.
     */
    void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }
}
