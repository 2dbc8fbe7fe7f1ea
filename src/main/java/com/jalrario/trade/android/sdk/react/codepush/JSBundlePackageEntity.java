/*
 * Holds one bundle package description read from JSON: the download url, the version, the sign
 * (used both as MD5 and as folder name) and the unpacked path. The parsed JSONObject is kept so
 * that setSavePath can write the path back into it and toJsonString can persist the whole record.
 */
package com.jalrario.trade.android.sdk.react.codepush;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class JSBundlePackageEntity {
    private JSONObject mData;

    private String mUrl = "";
    private String mVersion = "";
    private int mVersionCode = 0;
    private String mDesc = "";
    private String mSign = "";
    private int mSize = 0;
    private String mSavePath = "";
    private String mSaveFile = "";

    /**
     * On malformed JSON the error is only printed. The fields keep their defaults and mData stays
     * null, so toJsonString returns an empty string.
     */
    public JSBundlePackageEntity(String bundle) {
        try {
            parse(new JSONObject(bundle));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSBundlePackageEntity(JSONObject json) {
        parse(json);
    }

    private void parse(JSONObject json) {
        mData = json;

        mUrl = json.optString("url");
        mVersion = json.optString("bundle_ver");
        mVersionCode = json.optInt("bundle_ver_code", 0);
        mDesc = json.optString("desc");
        mSign = json.optString("sign");
        mSize = json.optInt("size", 0);
        mSavePath = json.optString("path", "");
        // Derived from path: "/files/bundlePath/abc" gives
        // "/files/bundlePath/abc/index.android.bundle". A missing path leaves only the separator
        // plus the file name.
        mSaveFile = mSavePath + File.separator + "index.android.bundle";
    }

    public String getUrl() {
        return mUrl;
    }

    public String getVersion() {
        return mVersion;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public String getSign() {
        return mSign;
    }

    public String getSavePath() {
        return mSavePath;
    }

    public void setSavePath(String path) {
        this.mSavePath = path;
        if (mData != null) {
            try {
                mData.put("path", path);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mSaveFile = mSavePath + File.separator + "index.android.bundle";
    }

    public String getSaveFile() {
        return mSaveFile;
    }

    public String toJsonString() {
        return mData != null ? mData.toString() : "";
    }
}
