/*
 * Holds the JSON key names, platform id strings, status codes and flags shared by the ad library's
 * JSON builders and status maps, so that code producing and code reading these values uses the
 * same spellings and numbers.
 */
package com.dorrotro.lib.ads.utils;

public class AdsConstants {
    /**
     * json格式
     */
    public static final String AD_PLATFORM = "platform";
    public static final String AD_ADID = "adid";
    public static final String AD_LOAD_TIME = "load_time";
    public static final String AD_LOAD_STATUS = "load_status";
    public static final String AD_INIT_STATUS = "init_status";
    public static final String AD_SYSVERSIONNAME = "app_ver_";
    public static final String AD_VERSIONNAME = "sdk_ver_";
    /**
     * The platform ids are kept as strings, not ints.
     */
    public static final String AD_CSJID = "102";
    public static final String AD_GDTID = "106";
    public static final String AD_MSID = "204";
    public static final String JSON_CODE_KEY = "code";
    public static final String JSON_MESSAGE_KEY = "message";
    public static final String JSON_LIST_KEY = "list";
    /**
     * The payload key is "data" despite the constant's name, and every builder in AdJsonUtils
     * writes its payload under it.
     */
    public static final String JSON_RESULT_KEY = "data";
    public static final String JSON_SUCCESS_KEY = "success";
    public static final String JSON_ERROR_KEY = "error";
    /**
     * These are booleans, so the success field is written as a JSON boolean, not as a string.
     */
    public static final boolean JSON_VALUE_TRUE = true;
    public static final boolean JSON_VALUE_FALSE = false;

    public static final String AdsVersionName    = "1.0.0";

    /**
     * 广告当前状态
     * 1：未加载；   2：加载中；    3：加载完成；   4：显示中；    5： 已显示
     */
    public static final int AD_STATUS_NOLOAD  = 1;
    public static final int AD_STATUS_LOADING = 2;
    public static final int AD_STATUS_SUCCESS = 3;
    public static final int AD_STATUS_SHOWING = 4;
    public static final int AD_STATUS_SHOWED  = 5;

    /**
     * 初始化当前状态
     * 1：初始化成功；   2：初始化失败
     */
    public static final int AD_INIT_SUCCESS  = 1;
    /**
     * Init codes start at 1 like the load codes, so 1 means success here but not-loaded there;
     * only the JSON key tells the two apart.
     */
    public static final int AD_INIT_FAILDED  = 2;

    //调试模式
    public static final boolean isDebug = false;


}
