package com.dorrotro.lib.react.checkupdate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the bundle updater keeps: the bundle in place (version, code, path) and when to check next.
 */
class ReactCodeUpdateStore {

    private static final String KEY_VER = "bundle_ver";
    private static final String KEY_VER_CODE = "bundle_ver_code";
    private static final String KEY_PATH = "bundle_path";
    private static final String KEY_NEED_UPDATE_TS = "need_update_ts";
    private final SharedPreferences sp;

    ReactCodeUpdateStore(Context context) {
        sp = context.getSharedPreferences("react_code_update", Context.MODE_PRIVATE);
    }

    long getNeedUpdateTs() {
        return sp.getLong(KEY_NEED_UPDATE_TS, 0);
    }

    /** The next check comes that many seconds from now. */
    void saveIntervalTs(long intervalSeconds) {
        sp.edit().putLong(KEY_NEED_UPDATE_TS, System.currentTimeMillis() / 1000 + intervalSeconds).apply();
    }

    String getBundleVer() {
        return sp.getString(KEY_VER, "");
    }

    int getBundleVerCode() {
        return sp.getInt(KEY_VER_CODE, 0);
    }

    String getJSBundleFilePath() {
        return sp.getString(KEY_PATH, "");
    }

    void save(String bundleVer, int bundleVerCode, String path) {
        sp.edit().putString(KEY_VER, bundleVer).putInt(KEY_VER_CODE, bundleVerCode).putString(KEY_PATH, path).apply();
    }

    void clearData() {
        sp.edit().clear().apply();
    }
}
