/*
 * Singleton, stateless wrapper over the user-scoped store from SPTools.getUserSP(). It offers
 * typed get, set and remove by string key, along with shared key constants. setBoolean, setString
 * and setInt pass true as the third argument to put, while their asynSet counterparts call the
 * two-argument put. Reads pass the caller's default straight through to the store.
 */
package com.ixvirio.app.data.repository;

import com.dorrotro.common.tools.SPTools;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds no fields, so the user store is looked up again on every call rather than captured at
 * injection time.
 */
@Singleton
public final class UserConfigRepository {

    /**
     * All constants are keys into the same user store, so their values must stay distinct or two
     * settings would share one entry.
     */
    public static final String HOME_MAIN_APPS_NEXT_UPDATE_TS    = "home_main_apps_next_update_ts";        //首页APP下一次更新数据时间
    public static final String HOME_MAIN_COUPLE_INFO_NEXT_UPDATE_TS     = "home_main_couple_info_next_update_ts";      //首页小头像途经下一次更新的时间戳
    public static final String KEY_SETTING_IS_OPEN_AUDIO     = "setting_is_open_audio";                //用户设置 是否提示音
    public static final String KEY_SETTING_IS_OPEN_VIBRATION = "setting_is_open_Vibration";            //用户设置 是否震动

    /**
     * Although this value is shaped like a request path, here it is only a key string in the user
     * store.
     */
    public static final String KEY_WEATHER_JSON_CACHE         = "home_love_track/v1/weather/get";
    public static final String KEY_INPUT_HABIT         = "key_input_habit";         //输入法使用习惯

    public static final String KEY_FORUM_NOTIFICATION_COUNT   = "key_forum_notification_count";     //论坛通知消息数量
    public static final String KEY_HOME_STREET_SHOW_COUNT = "key_home_street_show_count";       //首页街道展示次数
    public static final String KEY_HOME_STREET_NEXT_UPDATE_TS = "home_street_next_update_ts";        //首页街道请求数据时间戳

    public static final String ANNIVERSARY_LIST_JSON_STRING       = "anniversary_list_json";     //纪念日
    public static final String FORUM_FIRST_CLICK_WIFI_LOADED_FLAG = "forum_first_click_wifi_loaded_flag";    //论坛第一次WiFi加载标记
    public static final String LAST_SELECTED_FACE_PAGE_KEY        = "last_selected_face_page_key";      //上次选中贴图商城类型 key
    public static final String CONFIG_HELP_PAGE                   = "help_page";          //用户帮助接口地址信息


    @Inject
    public UserConfigRepository() {
    }

    /**
     * 设置boolean对象
     */
    public void setBoolean(final String key, final Boolean value) {
        // The only difference from asynSetBoolean is the trailing true argument to put.
        SPTools.getUserSP().put(key, value, true);
    }

    public void asynSetBoolean(final String key, final Boolean value) {
        SPTools.getUserSP().put(key, value);
    }

    /**
     * 获取boolean对象
     */
    public Boolean getBoolean(final String key, final Boolean defaultValue) {
        return SPTools.getUserSP().getBoolean(key, defaultValue);
    }

    /**
     * 设置String对象
     */
    public void setString(final String key, final String value) {
        SPTools.getUserSP().put(key, value, true);
    }

    public void asynSetString(final String key, final String value) {
        SPTools.getUserSP().put(key, value);
    }

    /**
     * 获取String对象
     */
    public String getString(final String key, final String defaultValue) {
        return SPTools.getUserSP().getString(key, defaultValue);
    }

    /**
     * 设置Int对象
     */
    public void setInt(final String key, final Integer value) {
        SPTools.getUserSP().put(key, value, true);
    }

    public void asynSetInt(final String key, final Integer value) {
        SPTools.getUserSP().put(key, value);
    }

    /**
     * 获取Int对象
     */
    public int getInt(final String key, final Integer defaultValue) {
        // The boxed defaultValue is handed to SPTools, and the result is returned as a primitive
        // int.
        return SPTools.getUserSP().getInt(key, defaultValue);
    }

    /**
     * Long
     */
    public void setLong(final String key, final long value) {
        // Unlike setInt and the other set methods, this one calls the two-argument put, exactly as
        // asynSetLong does.
        SPTools.getUserSP().put(key, value);
    }

    public void asynSetLong(final String key, final long value) {
        SPTools.getUserSP().put(key, value);
    }

    public long getLong(final String key, final long defaultValue) {
        return SPTools.getUserSP().getLong(key, defaultValue);
    }

    /**
     * 移除 key
     */
    public void remove(final String key) {
        // Passes true as the second argument, the same flag the set methods pass to put.
        SPTools.getUserSP().remove(key, true);
    }
}
