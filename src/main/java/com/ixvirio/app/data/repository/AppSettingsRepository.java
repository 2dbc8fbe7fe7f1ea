/*
 * Typed string, boolean, int and long settings stored through SPTools.getAppSP(), along with the
 * key names callers use. Every setter and remove passes true as the extra argument to the store,
 * and every getter returns the caller's default when the key is absent. The class holds no state
 * of its own, so all instances read and write the same store.
 */
package com.ixvirio.app.data.repository;

import com.dorrotro.common.tools.SPTools;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped to a single instance per Dagger component. It holds no fields, so the stored values live
 * entirely in the SPTools store.
 */
@Singleton
public class AppSettingsRepository {
    public static final String CONFIG_MAX_DISTANCE = "max_distance";
    public static final String CONFIG_IS_HIDE_DISTANCE = "is_hide_distance";
    public static final String CONFIG_REGIST_STAY_TIME = "config_regist_stay_time";
    public static final String CONFIG_SINGLE_SHOW_MEIQIA = "single_show_meiqia";
    public static final String CONFIG_SINGLE_PASSING_GRADE = "single_passing_grade";
    public static final String CONFIG_USER_STATUS_INTERVAL = "hunter_user_status_interval";
    public static final String CONFIG_COMPLETE_TIP_DAILY_LIMIT = "complete_tip_daily_limit";

    /**
     * Existing data is stored under this exact key text, so changing the string would lose values
     * already saved.
     */
    public static final String FLAG_IGNORING_BATTERY = "flag_ignoring_batter";

    public static final String CONFIG_APP_CLOSE_CHANGE_MODE = "app_close_change_mode";
    public static final String CONFIG_FORUM_TABS = "forum_tabs";
    public static final String CONFIG_FORUM_REPLY_ALERT_FORMAT = "forum_reply_alert_format";
    public static final String CONFIG_FORUM_ACTIVITY_ALERT_FORMAT = "forum_activity_alert_format";
    public static final String CONFIG_FORUM_ATTEND_ALERT_FORMAT = "forum_attend_alert_format";
    public static final String CONFIG_FORUM_TOPIC_ADD_LEVEL_SECONDS = "topic_add_level_seconds";
    public static final String CONFIG_FORUM_TOPIC_REPLY_ADD_LEVEL_SECONDS = "topic_reply_add_level_seconds";
    public static final String CONFIG_FORUM_EVENT_REPLY_ADD_LEVEL_SECONDS = "event_reply_add_level_seconds";
    public static final String CONFIG_FORUM_KOL_ARTICLE_REPLY_ADD_LEVEL_SECONDS = "kol_article_reply_add_level_seconds";
    public static final String CONFIG_EMOJI_RAIN_LIST = "emoji_rain_list";
    public static final String CONFIG_MAX_WEB_STICKER_COUNT = "max_web_sticker_count";

    //配置小视频美颜是否开启
    public static final String SHORT_VIDEO_BEAUTY_IS_ON = "short_video_beauty_is_on";
    //配置小视频滤镜
    public static final String SHORT_VIDEO_BEAUTY_NUM = "short_video_beauty_num";
    //配置小视频非wifi网络自动下载
    public static final String SHORT_VIDEO_NOT_WIFI_DOWNLOAD_ENABLE = "short_video_not_wifi_download_enable";

    public static final String KEY_FIRST_DIARY_READ_INIT_TS = "key_first_diary_read_init_ts";

    /**
     * Holds the JSON background image list that AnniversaryDataRepository caches. The key text
     * must stay as it is for the same reason: saved data would be orphaned.
     */
    public static final String ANNIVERSARY_BACKGROUND_LIST_JSON = "Anniversary_background_lis_json";
    //本地背景图缓存更新的时间戳
    public static final String ANNIVERSARY_BACKGROUND_LOCAL_LAST_UPDATE_TS = "Anniversary_background_local_last_update_ts";
    //云端背景图更新的时间戳
    public static final String ANNIVERSARY_BACKGROUND_SERVER_LAST_UPDATE_TS = "Anniversary_background_server_last_update_ts";

    @Inject
    public AppSettingsRepository() {
    }

    public void setBoolean(final String key, final boolean value) {
        SPTools.getAppSP().put(key, value, true);
    }

    public boolean getBoolean(final String key, final boolean defaultVal) {
        return SPTools.getAppSP().getBoolean(key, defaultVal);
    }

    /**
     * AnniversaryDataRepository uses this to store whole JSON lists, and reads them back with
     * getString and a null default.
     */
    public void setString(final String key, final String value) {
        SPTools.getAppSP().put(key, value, true);
    }

    public String getString(final String key, final String defaultVal) {
        return SPTools.getAppSP().getString(key, defaultVal);
    }

    public void setInt(final String key, final int value) {
        SPTools.getAppSP().put(key, value, true);
    }

    public int getInt(final String key, final int defaultVal) {
        return SPTools.getAppSP().getInt(key, defaultVal);
    }

    public void setLong(final String key, final long value) {
        SPTools.getAppSP().put(key, value, true);
    }

    /**
     * AnniversaryDataRepository reads both background stamps with a default of 0, so two missing
     * stamps compare as equal.
     */
    public long getLong(final String key, final long defaultVal) {
        return SPTools.getAppSP().getLong(key, defaultVal);
    }

    public void remove(final String key) {
        SPTools.getAppSP().remove(key, true);
    }
}
