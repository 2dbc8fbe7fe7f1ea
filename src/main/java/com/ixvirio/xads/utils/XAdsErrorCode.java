/*
 * Numeric codes and Chinese messages for the failures the SDK reports, paired by name; 1006
 * through 1008 are the values GDTSdkManager.showGDTVideoAd uses as literals.
 */
package com.ixvirio.xads.utils;

public class XAdsErrorCode {

    //广告位ID错误
    public static final int ADSID_ERROR_CODE = 1001;
    public static final String ADSID_ERROR_MSG = "广告位ID错误";

    //视频加载错误
    public static final int VIDEO_LOAD_ERROR_CODE = 1002;
    public static final String VIDEO_LOAD_ERROR_MSG = "视频加载错误";

    //视频播放出错
    public static final int VIDEO_SHOW_ERROR_CODE = 1003;
    public static final String VIDEO_SHOW_ERROR_MSG = "视频播放出错";

    //视频播放出错
    public static final int VIDEO_SHOW_ERROR_CODE_4 = 1004;
    public static final String VIDEO_SHOW_ERROR_MSG_4 = "视频播放出错activity为空";

    //视频播放出错
    public static final int VIDEO_SHOW_ERROR_CODE_5 = 1005;
    public static final String VIDEO_SHOW_ERROR_MSG_5 = "视频播放出错RewardVideoAd为空";

    //激励视频已过期
    public static final int VIDEO_EXPIRE_ERROR_CODE = 1006;
    public static final String VIDEO_EXPIRE_ERROR_MSG = "激励视频广告已过期，请再次请求广告后进行广告展示";

    //视频已播放
    public static final int VIDEO_SHOW_OVER_ERROR_CODE = 1007;
    public static final String VIDEO_SHOW_OVER_ERROR_MSG = "此条广告已经展示过，请再次请求广告后进行广告展示";

    //未加载成功就展示
    public static final int VIDEO_LOADSUCESS_ERROR_CODE = 1008;
    public static final String VIDEO_LOADSUCESS_ERROR_MSG = "成功加载广告后再进行广告展示";

    //SDK初始化失败
    public static final int SDK_INIT_ERROR_CODE = 1010;
    public static final String SDK_INIT_ERROR_MSG = "异常，SDK初始化失败";

    //SDK初始化-包名校验失败
    public static final int PACKAGE_CHECK_ERROR_CODE = 1011;
    public static final String PACKAGE_CHECK_ERROR_MSG = "包名校验失败";


    /**
     * Has no code of its own: XAdsEncryAsyncTask pairs this message with the HTTP status it
     * received.
     */
    public static final String SDK_INIT_NET_ERROR_MSG = "网络错误，SDK初始化失败";
}
