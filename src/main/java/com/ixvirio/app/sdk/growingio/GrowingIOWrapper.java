/*
 * Thin facade over the GrowingIO analytics SDK. startWithConfiguration sets up the SDK itself.
 * Every instance method passes straight to GrowingIO.getInstance(), so the wrapper holds no
 * tracking state. The Bundle overload of track converts extras into a JSONObject before sending.
 */
package com.ixvirio.app.sdk.growingio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.ixvirio.app.utils.log.LogUtil;

import org.json.JSONObject;

import java.util.Set;

/**
 * GrowingIO 统计的封装
 */

public final class GrowingIOWrapper {
    /**
     * Read by getInstance, which creates a wrapper whenever this field is null.
     */
    private static GrowingIOWrapper sInstance = null;
    private GrowingIOWrapper(){

    }


    /**
     * 自定义事件埋点Public API
     * @param eventName
     */
    public void track(String eventName, JSONObject paras){
        GrowingIO.getInstance().track(eventName, paras);
    }

    /**
     * 自定义事件埋点Public API
     * @param eventName
     * @param bundle
     */
    public void track(String eventName, Bundle bundle){
        // One try covers both the conversion and the send, so an exception from put or track drops
        // the whole event and only prints a stack trace.
        try {
            JSONObject object = new JSONObject();
            // A null bundle still sends the event, with an empty object.
            if (null != bundle) {
                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    Object value = bundle.get(key);
                    // Keys are copied as they are, so a bundle holding "sku" = "A1" and "qty" = 2
                    // becomes {"sku":"A1","qty":2}.
                    object.put(key, value);
                }
            }
            LogUtil.d("eventName: {} track: {}", eventName, object);
            GrowingIO.getInstance().track(eventName, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自定义事件埋点Public API
     * @param eventName
     */
    public void track(String eventName){
        try {
            // An empty object is passed instead of null, so the SDK always gets a payload.
            JSONObject object = new JSONObject();

            GrowingIO.getInstance().track(eventName, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置用户的位置信息，格式: 纬度、经度
     * @param latitude  纬度
     * @param longitude 经度
     */
    public void setGeoLocation(double latitude, double longitude){
        GrowingIO.getInstance().setGeoLocation(latitude, longitude);
    }

    /**
     * 手动配置埋点事件
     * @param application
     */
    public static void startWithConfiguration(Application application, String channel){
        // Turns on ID use and tracking of all fragments, and tags the data with the given channel.
        GrowingIO.startWithConfiguration(application, new Configuration()
                .useID()
                .trackAllFragments()
                .setChannel(channel));
    }

    public static GrowingIOWrapper getInstance() {
        // The wrapper carries no fields of its own, so any instance handed out here behaves the
        // same way.
        synchronized (GrowingIOWrapper.class) {
            if (sInstance == null) {
                return new GrowingIOWrapper();
            }
            return sInstance;
        }
    }


    /************************************ 登录后相关接口 *********************************************/
    /**
     * 设置用户的ID
     * @param uid 用户的ID
     */
    public void setUserId(String uid){
        GrowingIO.getInstance().setUserId(uid);
    }

    /**
     * 清除用户的ID
     */
    public void clearUserId(){
        GrowingIO.getInstance().clearUserId();
    }

    /**
     * 用于设置用户人群属性变量键值对
     * @param key   人群属性名称
     * @param value 常量，字符串
     */
    public void setPeopleVar(String key, String value){
        GrowingIO.getInstance().setPeopleVariable(key, value);
    }

    /**
     * 用于设置用户人群属性变量键值对
     * @param key   人群属性名称
     * @param value 常量，数字
     */
    public void setPeopleVar(String key, Number value){
        // Overloads are chosen by static type: setPeopleVar("age", 3) boxes 3 to Integer and lands
        // here, while a literal true goes to the Boolean overload.
        GrowingIO.getInstance().setPeopleVariable(key, value);
    }

    /**
     * 用于设置用户人群属性变量键值对
     * @param key   人群属性名称
     * @param value 常量，布尔
     */
    public void setPeopleVar(String key, Boolean value){
        GrowingIO.getInstance().setPeopleVariable(key, value);
    }

    /**
     * 设置页面的Name
     * @param fragment
     * @param pageName
     */
    public void setPageName(Fragment fragment, String pageName){
        GrowingIO.getInstance().setPageName(fragment, pageName);
    }

    /**
     * 忽略埋点事件
     * @param activity
     * @param fragment
     */
    public void ignoreFragment(Activity activity, Fragment fragment){
        GrowingIO.getInstance().ignoreFragment(activity, fragment);
    }

}
