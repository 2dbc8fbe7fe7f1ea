package com.dorrotro.lib.react.data;

import com.google.gson.annotations.SerializedName;

/**
 * A JS bundle package: its version, where to fetch the zip, and the zip's MD5 (sign).
 */
public class JsBundlePackageModel {
    @SerializedName("bundle_ver")
    private String bundleVer;
    @SerializedName("bundle_ver_code")
    private int bundleVerCode;
    private String url;
    private String sign;

    public String getBundleVer() {
        return bundleVer;
    }

    public int getBundleVerCode() {
        return bundleVerCode;
    }

    public String getUrl() {
        return url;
    }

    public String getSign() {
        return sign;
    }
}
