/*
 * Collects app-wide values in one holder that cannot be instantiated: fixed ints for environment,
 * HTTP limits and notification IDs, fixed string keys for looking up server addresses, and mutable
 * static fields that any caller can read or change. The mutable fields start at their Java
 * defaults or the shown initializers. They keep whatever was last written for as long as the class
 * stays loaded. Where a getter and setter pair exists, it reads and writes the same public field,
 * so a direct assignment and a setter call have the same effect.
 */
package com.dorrotro.common.constant;

import com.dorrotro.common.entity.SocialGoldGivePushEntity;
import com.dorrotro.common.entity.SocialPushEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Final with a private constructor, so it has no instances or subclasses and every member is
 * reached statically.
 */
public final class Constant {

    // 环境配置 1 测试环境 0 生产环境
    public static final int PRODUCTION  = 0;
    /**
     * The two environment values are plain ints; nothing in this class stores which one is
     * current.
     */
    public static final int TEST        = 1;
    // --------------------系统常量配置----------------------
    // 网络配置
    public static final int HTTP_TIMEOUT_CONNECT    = 5;
    public static final int HTTP_TIMEOUT_READ       = 10;
    public static final int HTTP_TIMEOUT_WRITE      = 10;
    /**
     * Unlike the three timeouts above it, this value is a count, not a duration.
     */
    public static final int HTTP_TIMES_RETRY        = 3;
    // 消息配置
    public static final int NOTIFICATION_ID_MESSAGE                 = 1000;
    /**
     * All thirteen notification IDs in this block, from 1000 up to 10003, are distinct, so a new
     * ID has to avoid every one of them to stay distinct.
     */
    public static final int NOTIFICATION_ID_SLEEP                   = 1001;
    public static final int NOTIFICATION_ID_ALARM                   = 1002;
    public static final int NOTIFICATION_ID_ADD_FRIEND_SUCCESS      = 1003;
    public static final int NOTIFICATION_ID_ADDFRIEND               = 1004;
    public static final int NOTIFICATION_ID_OPEN                    = 1005;
    public static final int NOTIFICATION_ID_NEW                     = 1007;
    public static final int NOTIFICATION_ID_PUSH                     = 1008;
    public static final int NOTIFICATION_ID_BINDING_REQUEST         = 2000;
    public static final int NOTIFICATION_ID_MENSES                  = 3000;
    public static final int NOTIFICATION_ID_DOWNLOAD                = 10001;
    public static final int NOTIFICATION_ID_YIQITING                = 10002;
    public static final int NOTIFICATION_ID_PARTY_ROOM              = 10003;

    // 下载图片
    public static final int PROGRESS_MAX                            = 100;

    // 唤起app判断word
    public static final int APP_BACKGROUN_RESUME_ID                 = 0;

    // 记录是不是音乐播放中
    public static boolean isCurrentMusic                            = false;
    /**
     * Both music and move flags are non-final, start false, and change only when some caller
     * assigns them.
     */
    public static boolean isMove                                    = false;

    /**
     * A long that stays 0 until assigned; the accessor pair below adds no checks around the field.
     */
    public static long chpAdsDealTm                                 = 0;

    public static long getChpAdsDealTm() {
        return chpAdsDealTm;
    }

    public static void setChpAdsDealTm(long chpAdsDealTm) {
        Constant.chpAdsDealTm = chpAdsDealTm;
    }

    // 通用ItemTouch
    public static int mSelectedPos;
    /**
     * Defaults to false; the methods below add no logic beyond returning or replacing this value.
     */
    public static boolean fromOtherJumpHome                         = false;

    public static boolean isFromOtherJumpHome() {
        return fromOtherJumpHome;
    }

    public static void setFromOtherJumpHome(boolean fromOtherJumpHome) {
        Constant.fromOtherJumpHome = fromOtherJumpHome;
    }

    public static boolean chpAdsIsShowing                           = false;
    public static boolean isChpAdsIsShowing() {
        return chpAdsIsShowing;
    }

    public static void setChpAdsIsShowing(boolean chpAdsIsShowing) {
        Constant.chpAdsIsShowing = chpAdsIsShowing;
    }

    public static boolean homeOnCreateLoad                           = false;
    public static boolean isHomeOnCreateLoad() {
        return homeOnCreateLoad;
    }

    public static void setHomeOnCreateLoad(boolean homeOnCreateLoad) {
        Constant.homeOnCreateLoad = homeOnCreateLoad;
    }

    /**
     * 禁言类型
     */
    public static int TYPE_BANNED                                   = 0; // 永久禁言
    /**
     * Together with TYPE_LOG_OFF these three ints are 0, 1 and 2, all different, and none is
     * final, so any caller can change them.
     */
    public static int TYPE_BANNED_24                                = 1; // 24小时禁言

    /**
     * 注销类型
     */
    public static int TYPE_LOG_OFF                                  = 2; // 用户主动注销禁言
    /**
     * Each list is created empty when the class loads and is shared by every caller; the fields
     * are not final, so a caller can also replace a whole list rather than edit it.
     */
    public static List<SocialPushEntity> socialTaskPushEntity          = new ArrayList<>();
    public static List<SocialGoldGivePushEntity> socialGoldGivePushEntity          = new ArrayList<>();
    // 获取服务器域名的key对应的值
    public static final String SERVER_ADDRESS_KEY_DEFAULT           = "default";
    /**
     * These are lookup keys, not addresses; each string, including default above, is different,
     * and the casing varies from key to key, as in forumUrl next to forumImageURL.
     */
    public static final String SERVER_ADDRESS_KEY_APPS              = "appsURL";
    public static final String SERVER_ADDRESS_KEY_GAME              = "gameURL";
    public static final String SERVER_ADDRESS_KEY_STREET            = "streetURL";
    public static final String SERVER_ADDRESS_KEY_SOCKET            = "socketURL";
    // 乐享
    public static final String SERVER_ADDRESS_KEY_SOCKER2           = "socketURL2";
    public static final String SERVER_ADDRESS_KEY_CONFIG            = "configURL";
    public static final String SERVER_ADDRESS_KEY_BASE              = "baseURL";
    public static final String SERVER_ADDRESS_KEY_QINIU             = "qiniuURL";
    public static final String SERVER_ADDRESS_KEY_COMMUNITY         = "communityHotUserURL";
    public static final String SERVER_ADDRESS_KEY_OPEN              = "openURL";
    public static final String SERVER_ADDRESS_KEY_ADS               = "adsURL";
    public static final String SERVER_ADDRESS_KEY_NOTIFICATION      = "notificationURL";
    public static final String SERVER_ADDRESS_KEY_VIDEO             = "shortVideoURL";
    public static final String SERVER_ADDRESS_KEY_FORUM             = "forumUrl";
    public static final String SERVER_ADDRESS_KEY_FORUM_IMAGE       = "forumImageURL";
    public static final String SERVER_ADDRESS_KEY_FORUM_SHARE       = "forumShareURL";
    public static final String SERVER_ADDRESS_KEY_FORUM_USER_SHARE  = "forumUserShareURL";
    public static final String SERVER_ADDRESS_KEY_LOVETRACK         = "loveTrackURL";
    public static final String SERVER_ADDRESS_KEY_LAUNCHER          = "launchCustomURL";
    public static final String SERVER_ADDRESS_KEY_LAUNCHER_WEB      = "launchCustomWebsiteURL";
    public static final String SERVER_ADDRESS_KEY_SERVER_API        = "serverApiURL";
    public static final String SERVER_ADDRESS_KEY_IMAGE_BASE        = "imageBaseURL";
    public static final String SERVER_ADDRESS_KEY_MESSAGE           = "messageUrl";
    public static final String SERVER_ADDRESS_KEY_PUSH            = "pushURL";
    public static final String SERVER_ADDRESS_KEY_TASK              = "taskURL";
    public static final String SERVER_ADDRESS_KEY_VERIFY            = "verifyUrl";
    public static final String SERVER_ADDRESS_KEY_AUTH_SDK          = "authSdkUrl";

    /**
     * A boxed Long with no initializer, so it is null until set, and unboxing it to a long before
     * then throws NullPointerException.
     */
    public static Long supeiVoiceTimerTs;

    public static String SORT_TAG  = "sort_tag";

    public static boolean TRADE_IS_INIT = false;

    /**
     * Private and empty, so no code outside this class can create an instance.
     */
    private Constant() {

    }
}
