/*
 * Shared constants for the ad SDK: numeric ids for two ad sources, map keys and status values,
 * version-field prefixes, the SDK version string and a debug flag.
 */
package com.ixvirio.xads.utils;

public class XAdsConstants {

    //coopId
    public static final int XAD_CSJID = 102;
    public static final int XAD_GDTID = 106;


    public static final String XAD_APPID = "appid";
    public static final String XAD_UNITID = "unitid";
    public static final String XAD_STATUS = "status";
    public static final String XAD_STATUS_SUCCESS = "1";
    public static final String XAD_STATUS_LOADING = "2";
    public static final String XAD_PLATFORM = "platform";
    public static final String XAD_SYSVERSIONNAME = "app_ver_";
    public static final String XAD_VERSIONNAME = "sdk_ver_";
    public static final String XAdsVersionName = "1.0.0";
    public static final boolean isDebug = false;
}
