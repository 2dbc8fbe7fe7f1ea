/*
 * Shared constants for the home screen and its tabs: page ids, intent and preference key strings,
 * request codes, weather type labels and one mutable global flag.
 */
package com.ixvirio.app.presentation.constant;

/**
 * 首页相关 静态变量
 */
public class HomeConstant {

    /**
     * Extra key under which a notification count is passed.
     */
    public static final String EXTRA_KEY_NOTIFICATION_COUNT = "notification_count";

    /**
     * Integer page ids; each value is distinct, so an id can be used directly in a switch or as a
     * stored page index.
     */
    public interface PageId {
        /**
         * Kept below every real id, so it cannot collide with a page.
         */
        int invalid = -1;
        int home = 0;//首页
        int couple = 1;//亲密空间
        int community = 2;//小恩社区
        int market = 3;//消费市场
        int bank = 4;//小金库
        int profile = 5;//个人中心

        /**
         * Ids 6 to 12 continue the same sequence after the first six pages.
         */
        int chat = 6;
        int garden = 7;
        int game = 8;
        int record = 9;


        int couple_street = 10;

        int couple_location = 11;

        int party = 12;
    }

    public static final String INDEX_UPDATE = "home_index_update";

    //用于判断是否从轮播idx更新
    public static final String BANNER_INDEX_UPDATE = "home_banner_index_update";
    /**
     * Companion key to BANNER_INDEX_UPDATE that carries the id for the banner update.
     */
    public static final String BANNER_INDEX_UPDATE_ID = "home_banner_index_update_id";


    //上次浏览社区页面的tab页
    public static final String LAST_VISIT_MOMENT_TAB = "home_moment_last_visit_page";
    //上次所在的主页面
    public static final String LAST_VISIT_PAGE = "main_page_index";
    /**
     * 请求码
     */
    public static final int REQ_CODE_BASE = 0X100;
    /**
     * Request codes are offsets from the base 0x100 (256), so these resolve to 257, 258 and 259.
     */
    public static final int REQ_CODE_NOTIFICATION = REQ_CODE_BASE + 1;
    public static final int REQ_CODE_APP_EDIT = REQ_CODE_BASE + 2;
    public static final int REQ_CODE_GAME = REQ_CODE_BASE + 3;

    public static final String HOME_MAP_ONE_TAB = "home_map_one_tab";
    public static final String HOME_TRACK_ID = "home_track_id";
    /**
     * Upper bound on the character length of a track comment.
     */
    public static final int MAX_TRACK_COMMENT_LENGTH = 1000;

    public static final String KEY_IS_FROM_NEW_REPLY = "key_is_from_new_reply";
    public static final String HOME_REPLY_OPT_ID = "home_reply_opt_id";
    public static final String HOME_NEWS_OPT_ID = "home_news_opt_id";
    public static final String HOME_OPT_ID = "home_opt_id";

    public static final String HOME_MOMENT = "home_moment_";
    public static final String HOME_DYNAMIC_LIST_KEY = "home_dynamic_list_key";
    public static final String HOME_DYNAMIC_MESSAGE_KEY = "home_dynamic_message_key";
    public static final String APP_TASK_DAILY_LOGIN_KEY = "home_app_task_daily_login";



    //保存的是时间
    public static final String REQUEST_WEATHER_TS = "request_weather_ts";
    //天气类型：晴天
    public static final String WEATHER_TYPE_SUN = "晴天";
    //天气类型：多云
    public static final String WEATHER_TYPE_CLOUD = "多云";
    //天气类型：阴天
    public static final String WEATHER_TYPE_OVERCAST = "阴天";
    //天气类型：雨
    public static final String WEATHER_TYPE_RAIN = "雨";
    //天气类型：雨加雪
    public static final String WEATHER_TYPE_SLEET = "雨加雪";
    //天气类型：雪
    public static final String WEATHER_TYPE_SNOW = "雪";
    //天气类型：雷暴
    public static final String WEATHER_TYPE_THUNDER = "雷暴";

    public static final int COUPLE_SIZE_SIZE = 1280;

    /**
     * Not final, so this flag is one process-wide value that any code can read or change.
     */
    public static boolean MAP_VIEW_ISSHOW = false;
}
