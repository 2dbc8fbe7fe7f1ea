package com.dorrotro.common.constant;

import com.dorrotro.lib.utils.AppUtils;

public final class SPAppConstant {
    /**
     * The private constructor blocks instantiation, and together with the final class it keeps
     * this a pure holder of static constants.
     */
    private SPAppConstant() {

    }

    /**
     * The app version code is appended to the key, so each version code reads and writes its own
     * entry. For example, code 120 yields "third_hide_login_120", and a flag saved under that key
     * is not found once the code becomes 121. Because the value is computed rather than literal,
     * it is not a compile-time constant. Reading it therefore runs AppUtils.getAppVersionCode()
     * once, during class initialization, instead of being inlined into callers.
     */
    public static final String CONFIG_THIRD_LOGIN_HIDE = "third_hide_login_" + AppUtils.getAppVersionCode();
    /**
     * These five short identifiers name login methods and carry no prefix, unlike the config keys
     * below.
     */
    public static final String XIAOMI_LOGIN = "xiaomi_login";
    public static final String PWD_LOGIN = "pwd_login";
    public static final String QQ_LOGIN = "qq_login";
    public static final String WECHAT_LOGIN = "wechat_login";
    public static final String WEIBO_LOGIN = "weibo_login";

    /**
     * The adhoc group has a switch, two gap-time keys split into send and get, and an https
     * toggle. The toggle's value "https_toggle" has no "adhoc" prefix even though the constant
     * name does.
     */
    public static final String CONFIG_ADHOC_SWITCH = "adhoc_switch";
    public static final String CONFIG_ADHOC_GAPTIME_SEND = "config_adhoc_gaptime_send";
    public static final String CONFIG_ADHOC_GAPTIME_GET = "config_adhoc_gaptime_get";
    public static final String CONFIG_ADHOC_HTTPS_TOGGLE = "https_toggle";

    //首页问题反馈图标
    public final static String CONFIG_FEEDBACK_ICON = "feedback_icon";
    //美洽问题反馈图标
    public final static String CONFIG_MEIQIA_FEEDBACK_ICON = "meiqia_feedback_icon";
    //美洽机器人
    public final static String CONFIG_MEIQIA_NO_FREE_AGENT_MSG = "config_meiqia_no_free_agent_msg";
    // 是否展示收费的设置
    public static final String SP_FEE_SETTING_URL = "fee_setting_url";

    //动态
    public static final String CONFIG_MOMENT_TAB_ORDER = "feed_tabs_v2";

    //魅力值
    public static final String CONFIG_USER_CHARM_DESC_URL = "user_charm_url";//用户魅力值打开描述url

    /**
     * Several keys here end in "_v2". A new suffix points readers at a fresh entry, so values
     * stored under the unsuffixed string are not picked up.
     */
    public static final String CONFIG_HIDE_CHAT_GIF = "hide_chat_gif";              //隐藏聊天gif表情
    //流年界面邀请提示
    public static final String CONFIG_MILLCP_INVITE_TIPS = "millcp_invite_tips";
    //流年界面答题提示
    public static final String CONFIG_MILLCP_ANSWER_TIPS = "millcp_answer_tips";
    //流年界面吹风提示
    public static final String CONFIG_MILLCP_WIND_TIPS = "millcp_wind_tips_v2";
    //流年界面提现
    public static final String CONFIG_MILLCP_WITHDRAW = "millcp_withdraw";
    //流年界面流年公告页
    public static final String CONFIG_MILLCP_NOTICE_URL = "millcp_notice_url";
    //流年界面逻辑规则
    public static final String CONFIG_MILLCP_LOGIC_RULE = "millcp_logic_rule_v2";
    //流年界面重启规则
    public static final String CONFIG_MILLCP_RESTART_RULE = "millcp_restart_rule_v2";
    //流年界面流年历史
    public static final String CONFIG_MILLCP_HISTORY_URL = "millcp_history_url";
    //流年界面流年排行榜
    public static final String CONFIG_MILLCP_RANK = "millcp_rank";
    /**
     * The value is a plain name with no "config_" prefix, even though it sits among the CONFIG_
     * keys.
     */
    public static final String DEVICE_INFO = "device_info";//是否高质量机器
    public static final String CONFIG_SINGLE_COUPLE_FUNC_URL = "single_unbind_func";//天秤解绑规则页面
    /**
     * Only the key name lives here; whatever count it refers to is read from the store under this
     * string.
     */
    public static final String CONFIG_VIP_RIGHT_NUM = "vip_right_num";             //vip权益数量
    public static final String CONFIG_SOCIAL_FEEDBACK_SUBMIT_URL = "social_submit_feedback";//社游吐槽反馈
    public static final String CONFIG_USER_APPEAL_URL = "user_appeal_url";//用户申诉页面url

    /**
     * The suffix "_new" is part of the key, so it must match exactly wherever the entry is
     * written.
     */
    public static final String CONFIG_VIP_H5_URL = "vip_h5_url_new";         // vip  h5 页面
    public static final String CONFIG_LOVE_SHOW_RANGKING_URL = "love_show_ranking_url";//爱情秀场排行榜
    public static final String CONFIG_SHOW_LOVE_MONEY_URL = "love_show_cash_url";//爱情秀场现金介绍

    /**
     * Per the existing note, the stored value is a duration in seconds.
     */
    public static final String CONFIG_REGIST_STAY_TIME = "config_regist_stay_time";          //停留时长(单位：秒)
    public static final String CONFIG_CHAT_RECALL_ENABLE = "chat_recall_enable";               //撤回消息开关
    /**
     * The digits are part of the key string and must be matched exactly by any writer of this
     * entry.
     */
    public static final String CONFIG_CHAT_REPORT = "huawei_chat_report_81010";

    /**
     * As with the other versioned keys, "_v2" makes this a separate entry from any unsuffixed one.
     */
    public static final String CONFIG_FORECAST_EXPLAIN_URL = "forecast_explain_url_v2";//测未来说明页面url

    public static final String CONFIG_LISTEN_URL = "msg_listen_jump";
    public static final String CONFIG_GAME_CENTER_HELP_URL = "game_center_help";//游戏中心使用帮助url

    /**
     * The value is a bare word with no prefix. Any rename must keep it distinct from the other
     * home keys.
     */
    public static final String HOME_DOWN = "home_down";

    /**
     * The next three values equal their own constant names. Together they hold one floating view's
     * visibility flag plus its left-x and y position.
     */
    public static final String CONFIG_YIQITING_VIEW_IS_SHOW = "CONFIG_YIQITING_VIEW_IS_SHOW";
    public static final String CONFIG_YIQITING_VIEW_X_LEFT = "CONFIG_YIQITING_VIEW_X_LEFT";
    public static final String CONFIG_YIQITING_VIEW_Y = "CONFIG_YIQITING_VIEW_Y";

    public static final String CONFIG_HOME_LEVEL_URL = "home_level_url";

    /**
     * Per the existing comment, only the value 1 shows the reward, so any other stored value,
     * including a missing one, means hidden.
     */
    public static final String CONFIG_HOME_STREET_SHOW_REWARD = "show_assignment_reward"; // 1: 表示显示； 其他不显示

    public static final String CONFIG_CHARGE_AGREEMENT_URL = "charge_agreement";          // 从支付宝来的付费页面的协议页面

    //首页空间话题入口
    public static final String CONFIG_HOME_TOPIC_URL = "home_tracks_subscribe_url";
    /**
     * This toggle pairs with the URL key above it, giving one entry for the topic link and one for
     * whether it is enabled.
     */
    public static final String CONFIG_HOME_TOPIC_ENABLED = "home_tracks_subscribe_toggle";
    public static final String HOME_TRACK_LIMIT = "home_tracks_limit";

    public static final String CONFIG_FLIRT_SHIELD_INTERVAL = "flirt_shield_interval";    //屏蔽了就不显示
    public static final String CONFIG_FLIRT_REPORT_INTERVAL = "flirt_report_interval";
    public static final String CONFIG_FLIRT_RECEIVE_LIMIT_INTERVAL = "flirt_recive_limit_interval";
    public static final String CONFIG_FLIRT_PLAY_DURATION = "flirt_play_duration";
    //个人信息强制验证
    public static final String CONFIG_INFO_VERIFY_INTERVAL = "info_verify_interval";

    //自动上传定位信息开关，开启1，关闭0
    public static final String CONFIG_IS_OPEN_SINGLE_UPLOAD = "open_single_location_upload";

    public static final String CONFIG_FORUM_REVIEW_URL = "config_url_snapper_check";
    /**
     * This is a config key name only; the stored value decides the behavior.
     */
    public static final String CONFIG_WEBVIEW_DEBUG = "webview_debug";
    //用户协议 隐私政策 帮助中心
    public static final String SP_APP_KEY_URL_ABOUT_NOTICE = "config_url_about_notice";
    public static final String SP_APP_DEFAULT_VALUE_URL_ABOUT_NOTICE = "https://statics.example/about/notification_iphone.html";
    public static final String SP_APP_KEY_URL_ABOUT_UPGRADE = "config_url_about_upgrade";
    public static final String SP_APP_DEFAULT_VALUE_URL_ABOUT_UPGRADE = "https://statics.example/about/upgradelist/android.html";
    public static final String SP_APP_KEY_URL_ABOUT_PROTO = "config_url_about_protocol";
    public static final String SP_APP_DEFAULT_VALUE_URL_ABOUT_PROTO = "http://statics.example/about_modify/user_agreement.html";
    public static final String SP_APP_KEY_URL_ABOUT_POLICY = "config_url_privacy_protocol";
    public static final String SP_APP_DEFAULT_VALUE_URL_ABOUT_POLICY = " http://statics.example/about_modify/privacy_policy.html";
    public static final String SP_APP_KEY_URL_ABOUT_HELP = "config_url_about_help";
    public static final String SP_APP_DEFAULT_VALUE_URL_ABOUT_HELP = "https://statics.example/about/help_android_zh_3.0.html";
    public static final String SP_APP_KEY_URL_ABOUT_FORUM_RULE = "config_url_about_forum_rule";
    public static final String SP_APP_DEFAULT_VALUE_URL_ABOUT_FORUM_RULE = "https://h5.example/lovetalk/rule.html";

    public static final String MAX_STARTUP_INTERVAL = "max_startup_interval";
    public static final String MAX_CONTINUE_STARTUP_TIME = "max_continue_startup_time";
    public static final String FLAG_KEEP_ALIVE = "keep_alive";

    public static final String CONFIG_COUPLE_LOCATION_CONFIG = "map_config";
    public static final String SP_APP_KEY_COUPLE_LOCATION_MAP_TIP_SHOW = "couple_location_map_tip_show";
    public static final String SP_APP_KEY_COUPLE_LOCATION_FIRST_INSTALL = "couple_location_first_install";

    /**
     * Each of these four keys holds a number of seconds, as the shared "_seconds" suffix of the
     * values shows. There is one key each for topics, topic replies, article replies and event
     * replies.
     */
    public static final String CONFIG_FORUM_TOPIC_ADD_LEVEL_SECONDS = "topic_add_level_seconds";
    public static final String CONFIG_FORUM_TOPIC_REPLY_ADD_LEVEL_SECONDS = "topic_reply_add_level_seconds";
    public static final String CONFIG_FORUM_KOL_ARTICLE_REPLY_ADD_LEVEL_SECONDS = "kol_article_reply_add_level_seconds";
    public static final String CONFIG_FORUM_EVENT_REPLY_ADD_LEVEL_SECONDS = "event_reply_add_level_seconds";

    //回复详情
    public static final String CONFIG_FORUM_ACTIVITY_ALERT_FORMAT = "forum_activity_alert_format";
    public static final String CONFIG_FORUM_ATTEND_ALERT_FORMAT = "forum_attend_alert_format";
    public static final String CONFIG_FORUM_REPLY_ALERT_FORMAT = "forum_reply_alert_format";

    /**
     * These keys mark one-time first-use states. The two "tmp_first_" keys differ only in their
     * trailing digit.
     */
    public static final String SP_SOCIAL_SIGN_FIRST = "social_sign_first";
    public static final String SP_WC_SIGN_FIRST = "social_sign_first";
    public static final String SP_WC_TMP_FIRST_0 = "tmp_first_0";
    public static final String SP_WC_TMP_FIRST_1 = "tmp_first_1";


    public static final String CONFIG_CHANGED_DATA = "config_changed_data";
    public static final String CONFIG_HELP_PAGE = "help_page";

    public static final String CONFIG_FORUM_TABS = "forum_tabs";
    /**
     * Four forum tab keys sit side by side, and each suffix selects a distinct stored entry.
     * Changing which constant a reader uses changes which tab data it gets.
     */
    public static final String CONFIG_FORUM_TABS_V4 = "forum_tabs_v4";
    public static final String CONFIG_NEW_FORUM_TABS = "new_forum_tabs";
    public static final String CONFIG_NEW_FORUM_TABS_V3 = "new_forum_tabs_v3";

    public static final String LAST_CHECK_UPDATE = "last_check_update";

    // 甜蜜任务
    public static final String CONFIG_HOME_TASK_URL = "home_task_url";
    public static final String LAST_CHECK_VERSION = "last_check_version";
    public final static String CONFIG_HOME_TASK_SCHOOL_URL = "home_task_school";
    public static final String LAST_CANCEL_UPDATE = "last_cancel_update";

    public static final String CONFIG_LOGIN_XIAOMI = "xiaomi_callback";
    // 登录失败说明
    public static final String LOGIN_FAILD_EXPLAIN = "login_failed_explain";

    /**
     * The constant is named _TS, but its stored key says "interval"; the key string is what
     * lookups match.
     */
    public static final String STAT_UPLOAD_TS = "stat_upload_interval";
    public static final String REGISTER_IS_REMIND = "register_is_remind";

    //配置改变里面 隐藏商城\摄像头等
    public static final String SP_APP_KEY_HIDE_SWITCH = "hide_switch_config";

    // 第一次点击拒绝正在聊天的聊聊邀请
    public static final String FIRST_REFUSE_AUDIO_CHAT = "FIRST_REFUSE_AUDIO_CHAT";
    //漂浮窗悬浮窗
    public final static String CONFIG_LOCATION_VIEW_IS_SHOW = "CONFIG_LOCATION_VIEW_IS_SHOW";
    public final static String CONFIG_LOCATION_VIEW_X_LEFT = "CONFIG_LOCATION_VIEW_X_LEFT";
    public final static String CONFIG_LOCATION_VIEW_Y = "CONFIG_LOCATION_VIEW_Y";

    //恋爱秀场
    public static final String CONFIG_IS_OPEN_CHARM_SHOW = "open_charm_show";   //爱秀是否隐藏魅力值、金币 开启1 ，关闭0
    /**
     * Per the existing note, 1 turns the entry point on and 0 turns it off.
     */
    public static final String CONFIG_IS_OPEN_GOLD_PAY = "open_gold_pay";      //金币支付入口 开启 1，关闭 0

    //新增专题页
    public final static String CONFIG_MARKET_INDEX_PAGE = "market_index_page";

    /**
     * Four SDK-related keys hold an app id, an ad id and two series flags; only the key names are
     * kept here.
     */
    public final static String SP_DOU_SDK_APP_ID = "douyin_appid";
    public final static String SP_DOU_SDK_SERIES_AD_ID = "douyin_series_adid";
    public final static String SP_DOU_SDK_SERIES_LOCK = "douyin_series_lock";
    public final static String SP_DOU_SDK_SERIES_FREE = "douyin_series_free";

    /**
     * These two keys use dotted strings, unlike the underscore style everywhere else in this
     * class.
     */
    public final static String BEAUTY_WHITE_NUM = "xea.beauty.white";
    public final static String BEAUTY_SKIN_NUM = "xea.beauty.skin";


    //后台服务启动
    public static final String CLEAR_MAX_CONTINUE_STARTUP_TS = "clear_max_continue_startup_ts";
    /**
     * These hold the names under which an app sign and an app id are looked up, not the values
     * themselves.
     */
    public static final String CONFIG_ZEGO_APPSIGN = "jigou_appSign";
    public static final String CONFIG_ZEGO_APPID = "jigou_appid";
    public static final String SP_WC_LOCATION_UPDATE_TIME = "social_location_update_time";
    public static final String SP_WC_LOCATION_UPDATE_INTERVAL = "social_location_update_interval";
    /**
     * The constant name says PATCH_CHANNEL, but the stored key is "pay_default_channel".
     */
    public final static String CONFIG_PAY_DEFAULT_PATCH_CHANNEL = "pay_default_channel";

    /**
     * One subtitle key exists per pay method.
     */
    public static final String CONFIG_PAY_ALI_SUB_TITLE = "pay_ali_sub_title";
    public static final String CONFIG_PAY_WX_SUB_TITLE = "pay_wx_sub_title";

    /**
     * A URL key sits with two hide switches and a help URL key. The constant
     * SP_APP_KEY_HIE_GAME_CENTER keeps its spelling, while its value reads "hide_game_center".
     */
    public static final String CONFIG_SWORDFISH = "swordfish_url";
    public static final String SP_APP_KEY_HIDE_SWORDFISH = "hide_swordfish";
    public static final String SP_APP_KEY_HIE_GAME_CENTER = "hide_game_center";
    public static final String SP_APP_SINGLE_HELP = "xfeedback_url";

    /**
     * One key holds the adjust timestamp and the other holds the last adjust time.
     */
    public static final String SP_APP_KEY_ADJUST = "app_adjust_ts";
    public static final String SP_APP_KEY_LAST_ADJUST_TIME = "app_last_adjust_time";

    /**
     * This flag tracks whether the privacy protocol was shown.
     */
    public static final String SP_APP_PRIVACY_PROTOCOL_SHOW = "privacy_protocol_show";

    /**
     * Per the existing note, this toggles the native payment state.
     */
    public static final String CONFIG_ALI_NATIVE_TOGGLE = "ali_native_toggle"; //支付宝原生状态
    public static final String CONFIG_SOCIAL_FEEDBACK_URL = "social_feedback_url";//社游吐槽地址
    /**
     * The constant name says ENDTER, but the stored key is "enter_million".
     */
    public static final String SP_APP_KEY_ENDTER_MILLION = "enter_million";

    /**
     * These keys hold per-install state such as a uuid, the app id, the last main tab index, the
     * last username and a daemon id. Renaming any of them loses the value already saved on a
     * device.
     */
    public static final String SP_APP_KEY_UUID = "app_uuid";
    public static final String SP_APP_KEY_APP_ID = "app_id";
    public static final String SP_APP_KEY_MAIN_PAGE_TAB_INDEX = "main_page_index";
    public static final String SP_APP_KEY_AUTOMATIC_STARTUP = "automatic_startup";//当被系统回收时，是否自动启动
    public static final String SP_APP_KEY_LAST_USERNAME = "app_last_username";
    public static final String SP_APP_KEY_DAEMON_ID = "daemon_id";
    public static final String SP_APP_KEY_WELCOME_FIRST_OPEN = "welcome_first_open";
    //单条未回复消息回复的提示语在配置中的名称
    public static final String CONFIG_STREET_EVENT_NEW_TEXT = "street_event_new_text";
    public static final String SP_APP_KEY_ACCOUNT_FIRST_OPEN = "account_first_open";

    /**
     * This key stores the push token.
     */
    public final static String SP_APP_KEY_PUSH_TOKEN = "app_push_token";

    /**
     * Four key names cover an app id, a key, a secret and a test flag. The test flag's stored
     * string is exactly "sud_isTes".
     */
    public static final String CONFIG_SUD_APPID = "sud_appid";
    public static final String CONFIG_SUD_APPKEY = "sud_appkey";
    public static final String CONFIG_SUD_APP_SECRET = "sud_app_secret";
    public static final String CONFIG_SUD_ISTEST = "sud_isTes";
    /**
     * The "all_" prefix sets this key apart from the other notification keys.
     */
    public static final String SP_NOTIFICATION_PERMISSION_REQUEST_RECORD = "all_notification_permission_request_record";

    /**
     * There are two red-dot config keys, one for home and one for the home "more" area.
     */
    public static final String HOME_RED_CONFIG = "home_red_config";
    public static final String HOME_MORE_RED_CONFIG = "home_more_red_config";

    //保存图片的方式
    public static final String SP_APP_KEY_IMAGE_DOWNLOAD_QUALITY = "image_download_quality";
    /**
     * Download quality and upload quality are kept as separate entries.
     */
    public static final String SP_APP_KEY_IMAGE_UPLOAD_QUALITY = "image_upload_quality";
    public static final String SP_APP_KEY_URL_FORUM_SHARE_EVENT = "forum_share_event_url";
    public static final String SP_APP_KEY_URL_FORUM_SHARE_SCRATCH_CARD_EVENT = "forum_share_scratch_card_event_url";
    public static final String SP_APP_KEY_URL_FORUM_SHARE_TOPIC = "forum_share_topic_url";

    public static final String SP_APP_KEY_URL_FORUM_RANKING = "config_url_forum_ranking";
    /**
     * This value equals its constant name, in the same style as the floating-view keys.
     */
    public static final String SP_APP_KEY_COUPLE_LOCATION_PERMISSION = "SP_APP_KEY_COUPLE_LOCATION_PERMISSION";

    //奖励视频url
    public static final String SP_APP_KEY_URL_REWARD_VIDEO_URL = "http://ecmb.bdimg.com/cae-legoup-video-target/ff8056ab-7409-479c-a025-fce7b94d2ca4.mp4";
    /**
     * Four ad toggle keys follow. Their "afp_" strings do not match the constant names word for
     * word, such as TRACK mapping to "home_feed".
     */
    public static final String SP_APP_KEY_AD_LAUNCHER_TOGGLE = "afp_ad_launcher_request";
    public static final String SP_APP_KEY_AD_TOPIC_TOGGLE = "afp_ad_forum_topic_toggle";
    public static final String SP_APP_KEY_AD_TRACK_TOGGLE = "afp_ad_home_feed_request";
    public static final String SP_APP_KEY_AD_RECOMMENT_TOGGLE = "afp_recommend_forum_topic_toggle";



    //第三方推荐帖间隔
    public static final String CONFIG_FORUM_LIST_AD_OFFSET = "forum_topic_list_ad_offset_mmu";
    /**
     * The three ad placement keys all end in "_mmu". Two are offsets for two topic lists and one
     * is the spacing between ads.
     */
    public static final String CONFIG_FORUM_NEW_LIST_AD_OFFSET = "forum_new_topics_ad_offset_mmu";
    public static final String CONFIG_FORUM_LIST_AD_SPACE = "forum_topic_list_ad_space_mmu";


    /**
     * These keys hold the interval for config changes and the rate used on non-wifi networks.
     */
    public static final String CONFIG_CONFIG_CHANGE_INTERVAL = "config_change_interval";
    public static final String CONFIG_CONFIG_NON_WIFI_RATE = "config_non_wifi_rate";

    /**
     * This holds the gap time between hot-list refreshes.
     */
    public static final String CONFIG_FORUM_HOT_REFRESH_GAP_TIME = "forum_hot_refresh_gap_time";

    /**
     * This holds the interval for fetching the notification count.
     */
    public static final String CONFIG_FORUM_NOTIFICATION_COUNT_INTERVAL = "forum_notification_count_interval";

    public static final String CONFIG_ENAI_RAIDERS_URL = "enai_raiders";  //恩爱攻略 URL


    /**
     * Per the existing notes, intervals are in seconds and distances are in meters. The interval
     * keys pair with the distance keys: norm, meet and free each have an _INTERVAL key and a _DIS
     * key.
     */
    public final static String CONFIG_COUPLE_LOCATION_CONFIG_NORM_INTERVAL = "norm_interval";   //少于20m小于1或者0.1公里 时间间隔是多少秒上传一次定位信息
    public final static String CONFIG_COUPLE_LOCATION_CONFIG_ACCORD_INTERVAL = "accord_interval";   //大于于20m小于1或者0.1公里 时间间隔是多少秒上传一次定位信息
    public final static String CONFIG_COUPLE_LOCATION_CONFIG_FREE_INTERVAL = "free_interval";   //间距大于free_dis 时的上传间隔 秒作为单位
    public final static String CONFIG_COUPLE_LOCATION_CONFIG_DIS_LIMIT = "dis_limit";   //间距上限 单位米
    public final static String CONFIG_COUPLE_LOCATION_CONFIG_DIS_PRE = "dis_pre";   //提前多少距离 单位米
    public final static String CONFIG_COUPLE_LOCATION_CONFIG_FREE_DIS = "free_dis";
    public final static String CONFIG_COUPLE_LOCATION_CONFIG_MEET_INTERVAL = "meet_interval";
    public final static String CONFIG_COUPLE_LOCATION_CONFIG_MEET_DIS = "meet_dis";
    public final static String CONFIG_COUPLE_LOCATION_CONFIG_NORM_DIS = "norm_dis";

    public final static String CONFIG_COUPLE_LOCATION_CONFIG_MAP_DATE_VIDEO = "map_date_video";   // 约会地图首页    0关闭 1开启
    public final static String CONFIG_COUPLE_LOCATION_CONFIG_MAP_SEPARATE_VIDEO = "map_separate_video";   //假装分手引导点   0          1
    public final static String CONFIG_COUPLE_LOCATION_CONFIG_MAP_HOME_VIDEO = "map_home_video";   // 家的含义弹窗   0            1和2

}
