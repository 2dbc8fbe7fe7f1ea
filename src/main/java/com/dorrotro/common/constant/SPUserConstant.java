/*
 * Declares string keys for values stored per user, all gathered as constants on one final,
 * non-instantiable class so that every reader and writer of an entry names the same string. Each
 * key is paired with one stored value, so changing a string here makes values saved under the old
 * string unreachable through that key. Two constants resolve to the same string and so share one
 * entry: SP_WC_MSG_IMG_CLICK and SP_SOCIAL_MSG_IMG_CLICK both hold "social_msg_img_click".
 * SP_SERVICE_SETTING_DATA_RED_HIT_READ ends in an underscore because its own comment marks it as a
 * prefix that callers extend rather than a complete key.
 */
package com.dorrotro.common.constant;

/**
 * 保存一些只能用一个用户的key
 */

public final class SPUserConstant {

    /**
     * The private constructor stops instances from being created, so the class can only be used
     * through its static constants.
     */
    private SPUserConstant() {
    }

    /**
     * The home and mine config keys differ only in their middle word. Each therefore names its own
     * separate entry, and a value written under one is never seen through the other.
     */
    public static final String HOME_LOGIC_SETTING_CONFIG_KEY = "sp_home_logic_setting_config";

    /**
     * This key keeps the "sp_" prefix used by the home config key above. Many other keys in this
     * class start with "key_" or "social_" instead, so the prefix alone does not tell which group
     * a key belongs to.
     */
    public static final String MINE_LOGIC_SETTING_CONFIG_KEY = "sp_mine_logic_setting_config";

    /**
     * The stored string ends in "_v2", so the lookup matches only that exact name. A flag saved
     * under any other spelling, with or without the suffix, is not found through this key, and the
     * caller's default value is returned in its place.
     */
    public static final String KEY_HAS_SHOW_USER_GUIDE = "has_show_user_guide_v2";

    /**
     * The three timestamp keys share the "home_" prefix and end in "_update_ts". Two of them
     * belong to the service list, with "top" and "next" variants, and the third belongs to the
     * setting list.
     */
    public static final String KEY_HOME_SERVICE_TOP_UPDATE_TS = "home_service_top_update_ts";
    /**
     * This key is separate from the "top" key above, so each of the two service timestamps is
     * stored and read on its own.
     */
    public static final String KEY_HOME_SERVICE_NEXT_UPDATE_TS = "home_service_next_update_ts";
    /**
     * Only a "next" timestamp is kept for the setting list. No "top" counterpart exists for it,
     * unlike the two service keys above.
     */
    public static final String KEY_HOME_SETTING_NEXT_UPDATE_TS = "home_setting_next_update_ts";

    /**
     * 首页服务应用列表
     */
    public static final String SP_APP_KEY_HOME_SERVICE_APPLIST = "home_service_applist";

    /**
     * 首页服务置顶应用列表
     */
    public static final String SP_APP_KEY_HOME_SERVICE_APPTOPLIST = "home_service_apptoplist";

    /**
     * 首页服务列表
     */
    public static final String SP_APP_KEY_HOME_SERVICE_LIST = "home_service_list";

    /**
     * 首页设置列表
     */
    public static final String SP_APP_KEY_HOME_SETTING_LIST = "home_setting_list";

    /**
     * 协议版本
     */
    public static final String SP_AGREEMENT_VERSION = "key_agreement_version";


    /**
     * 社交 个人资料数据
     */
    public static final String SP_WC_PROFILE_DATA = "social_sp_wc_profile_data";

    /**
     * 我的页面首次点击授权 标记
     */
    public static final String SP_WC_FIRST_CLICK_AUTH_ON_ME_FRAGMENT = "social_key_wc_first_click_auth_on_me_fragment";

    /**
     * 我的页面首次点击任务中心红点 带日期标记
     */
    public static final String SP_WC_FIRST_CLICK_TASK_CENTER_REDPOINTER_ON_ME_FRAGMENT = "social_key_wc_first_click_task_center_redpointer_on_me_fragment_with_date";

    /**
     * 设置数据红点已读 key前缀
     */
    public static final String SP_SERVICE_SETTING_DATA_RED_HIT_READ = "key_setting_data_red_hit_read_";
    /**
     * 是否开启广告推送
     */
    public static final String SP_OPEN_AD_PUSH = "key_open_ad_push";

    /**
     * 社交首页上次访问
     */
    public static final String SP_WC_HOME_LAST_VISIT = "social_key_wc_home_last_visit";
    /**
     * 社交授权数据
     */
    public static final String SP_WC_AUTH_DATA = "social_key_wc_auth_data";

    /**
     * 自动播放状态
     */
    public static final String SP_WC_AUTO_PLAY_STATE = "social_key_wc_auto_play_state";

    /**
     * 视频静音
     */
    public static final String SP_USER_KEY_VIDEO_MUTE = "key_video_mute";

    /**
     * 社交个人中心设置数据
     */
    public static final String SP_WC_ME_SETTING_DATA = "social_key_wc_setting_data";
    /**
     * 免广告状态
     */
    public static final String SP_AD_FREE_STATUS = "sp_ad_free_status";


    /**
     * 社交消息图片点击
     */
    public static final String SP_WC_MSG_IMG_CLICK = "social_msg_img_click";
    /**
     * 引导状态
     */
    public static final String SP_GUIDE_STATUS = "SP_guide_status";

    /**
     * 聊天引导
     */
    public static final String SP_GUIDE_CHAT = "sp_guide_chat";


    /**
     * 首页版本
     *
     */
    public static final String SP_USER_KEY_VERSION = "key_home_version";

    /**
     * 主题ID
     */
    public static final String SP_USER_KEY_THEME_ID = "theme_id";

    /**
     * 聊天引导已展示标记
     */
    public final static String CHAT_GUIDE_SHOWED_FLAG = "chat_guide_showed_flag";


    /**
     * 福利数据
     */
    public static final String SP_WEAL_JSON = "sp_weal_json";

    /**
     * vip数据
     */
    public static final String SP_VIP_DATA = "key_vip_data";

    /**
     * 全局通知ID
     */
    public static final String SP_GLOBAL_NOTICE_ID = "key_global_notice_id";

    /**
     * 签到提醒
     */
    public static final String SP_SIGN_REMIND = "sp_sign_remind";

    /**
     * 首次显示日历弹窗
     */
    public static final String SP_FIRST_SHOW_CALENDAR_DIALOG = "sp_first_show_calendar_dialog";

    /**
     * 睡眠 倒计时结束暂停音乐
     */
    public static final String SP_SLEEP_COUNT_DOWN_PAUSE_MUSIC = "sp_sleep_count_down_pause_music";

    /**
     * 睡眠 首次进入
     */
    public static final String SP_SLEEP_FIRST_ENTER = "sp_sleep_first_enter";

    /**
     * 睡眠 上次播放的音乐
     */
    public static final String SP_SLEEP_LAST_MUSIC = "sp_sleep_music_last";

    /**
     * 恋爱记录 最近时间
     */
    public static final String SP_RECORD_LOVE_LATELY_TIME = "key_record_love_lately_time";

    /**
     * 恋爱记录 最近状态
     */
    public static final String SP_RECORD_LOVE_LATELY_STATE = "key_record_love_lately_state";

    /**
     * 恋爱记录 视频隐藏
     */
    public static final String SP_RECORD_LOVE_VIDEO_HIDE = "key_record_love_video_hide";

    /**
     * 恋爱记录 倒计时
     */
    public static final String SP_RECORD_LOVE_COUNT_DOWN = "key_record_love_count_down";

    /**
     * 恋爱记录 开启数据
     */
    public static final String SP_RECORD_LOVE_OPEN_DATA = "key_record_love_open_data";

    /**
     * 百万情侣活动 ID
     */
    public static final String SP_MILLION_COUPLE_ACTIVITY_ID = "key_million_couple_activity_id";

    /**
     * 百万情侣活动 答题状态
     */
    public static final String SP_MILLION_COUPLE_ANSWER_STATE = "key_million_couple_answer_state";

    /**
     * 百万情侣活动 banner隐藏
     */
    public static final String SP_MILLION_COUPLE_BANNER_HIDE = "key_million_couple_banner_hide";

    /**
     * 百万情侣活动 复活卡数量
     */
    public static final String SP_MILLION_COUPLE_REBIRTH_CARD_NUMBER = "key_million_couple_rebirth_card_number";

    /**
     * 相册上传标记
     */
    public static final String SP_USER_KEY_UPLOAD_TAG = "photo_album_upload_tag";

    /**
     * 保存上传的图片数据
     */
    public static final String SP_USER_KEY_UPLOAD_DATA = "photo_album_upload_data";

    /**
     * 保存皮肤路径信息
     */
    public static final String SP_USER_KEY_SKIN_PKG_PATH = "skin_pkg_path";

    /**
     * 首页icon排序
     */
    public static final String SP_USER_KEY_HONE_ICON_SORT = "key_home_icon_sort_new_game_v1";

    /**
     * 情侣定位 是否显示悬浮窗
     */
    public static final String SP_COUPLE_LOCATION_IS_SHOW_FLOATING_VIEW = "key_couple_location_is_show_floating_view";

    /**
     * 情侣定位 是否显示悬浮窗tip
     */
    public static final String SP_COUPLE_LOCATION_IS_SHOW_FLOATING_VIEW_TIP = "key_couple_location_is_show_floating_view_tip";

    /**
     * 情侣定位 是否显示在首页
     */
    public static final String SP_COUPLE_LOCATION_IS_SHOW_HOME_PAGE = "key_couple_location_is_show_home_page";

    /**
     * 情侣定位 自己是否开启gps
     */
    public static final String SP_COUPLE_LOCATION_GPS = "key_couple_location_gps";

    /**
     * 情侣定位 model
     */
    public static final String SP_COUPLE_LOCATION_MODEL = "key_couple_location_model";

    /**
     * This key carries no comment of its own. It sits among the couple-location keys and uses
     * their "key_couple_location_" prefix. The free-upload keys further down drop the "key_" part
     * and begin with "couple_location_" directly, so a search by prefix has to cover both forms.
     */
    public static final String SP_COUPLE_LOCATION_WHO = "key_couple_location_who";

    /**
     * 情侣定位 发送过邀请
     */
    public static final String SP_COUPLE_LOCATION_SEND_INVITE = "key_couple_location_send_invite";

    /**
     * 免费首次上传定位成功
     */
    public static final String SP_COUPLE_LOCATION_FREE_FIRST_UPLOAD_SUCCESS = "couple_location_first_upload_success";
    /**
     * 免费上传位置成功的时间
     */
    public static final String SP_COUPLE_LOCATION_FREE_UPLOAD_SUCCESS_TIME = "couple_location_upload_success_time";

    /**
     * 启动背景 有效会员
     */
    public static final String SP_USER_KEY_VALID_MEMBER = "launch_bg_key_valid_member";

    /**
     * 启动背景 配置
     */
    public static final String SP_USER_KEY_MEMBER_CONFIG = "launch_bg_key_config";

    /**
     * 聊天情话
     */
    public static final String SP_USER_KEY_LOVE_PHRASE ="love_phrase";

    /**
     * map/index接口是否调用成功
     */
    public static final String SP_COUPLE_LOCATION_CALL_GET_V1_MAP_INDEX_IS_SUCCESS ="couple_location_call_get_v1_map_index_is_success";


    /**
     * 学堂 红点
     */
    public static final String SP_LOVERS_COLLEGE_REDHOT = "key_forum_college_redhot";

    /**
     * 恋爱等级 红点
     */
    public static final String SP_LOVERS_GRADE_REDNOT = "key_sync_user_setting_config_redhot";

    /**
     * 情侣定位 自己的实时纬度
     */
    public static final String SP_COUPLE_LOCATION_ME_REALTIME_DATA_LAT = "key_couple_location_me_realtime_data_lat";
    /**
     * 情侣定位 自己的实时经度
     */
    public static final String SP_COUPLE_LOCATION_ME_REALTIME_DATA_LNG = "key_couple_location_me_realtime_data_lng";

    /**
     * 聊天录音
     */
    public static final String SP_USER_CHAT_FLID_CLICK = "flid_click";

    /**
     * 聊天录音最后更新时间
     */
    public static final String SP_USER_CHAT_FLID_LAST = "flid_last";

    /**
     * 录音接收
     */
    public static final String SP_USER_CHAT_FLID_RECEIVE = "flid_receive";

    /**
     * 录音接收三个 以上后
     */
    public static final String SP_USER_CHAT_FLID_THREE_RECEIVE = "flid_three_receive";

    /**
     * 录音上传
     */
    public static final String SP_USER_CHAT_FLID_UPLOAD = "flid_upload";


    /**
     * 聊天 beat 提示
     */
    public static final String SP_USER_CHAT_BEAT_TIPS = "beat_tips";


    /**
     * 录音接收点击重听
     */
    public static final String SP_SOCIAL_USER_CHAT_FLID_CLICK = "social_flid_click";

    /**
     * 录音接收最后更新时间
     */
    public static final String SP_SOCIAL_USER_CHAT_FLID_LAST = "social_last";

    /**
     * 图片接收点击
     */
    public static final String SP_SOCIAL_MSG_IMG_CLICK = "social_msg_img_click";


    /**
     * 社交消息金币弹窗 标记
     */
    public static final String SP_WC_MSG_COIN_DIALOG = "social_msg_coin_dialog";

    /**
     * 缘分弹窗 是否已显示
     */
    public static final String SP_WC_FATE_DIALOG_IS_SHOW = "social_fate_dialog_is_show";

    /**
     * 缘分 当前索引
     */
    public static final String SP_WC_FATE_CURRENT_INDEX = "social_fate_current_index";

    /**
     * 女生编辑提示 任务
     */
    public static final String SP_WC_GIRL_EDIT_TIP_TASK = "social_girl_edit_tip_task";

    /**
     * 女生编辑提示 首次
     */
    public static final String SP_WC_GIRL_EDIT_TIP_FIRST = "social_girl_edit_tip_first";

    /**
     * 用户实名状态
     */
    public static final String SP_WC_HOMEPAGE_REAL_NAME_STATE = "social_homepage_real_name_state";

    /**
     * 用户真人认证状态
     */
    public static final String SP_WC_HOMEPAGE_REAL_PERSON_STATE = "social_homepage_real_person_state";

    /**
     * 用户照片真诚状态
     */
    public static final String SP_WC_HOMEPAGE_SINCERE_STATE = "social_homepage_sincere_state";

}
