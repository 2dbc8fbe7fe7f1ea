/*
 * Sends user settings and the phone contact list to the server. Both updateSettings overloads pack
 * their values into one JSON object, turn it into a string under the key param, and post it to the
 * same section_update path; they differ only in which keys they write. uploadContact sends the
 * phone list as an array instead. Each method returns the decoded BaseEntity as a Single.
 */
package com.ixvirio.app.data.net.single;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.XHttpServerBaseApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;

public class SettingToggleApi extends XHttpServerBaseApi {
    @Inject
    public SettingToggleApi(Context context, UrlCreator urlCreator, XHttpParamsProcessor xHttpParamsProcessor,HttpErrorProcessProxy httpErrorProcessProxy, Handler handler){
        super(context, urlCreator, xHttpParamsProcessor,httpErrorProcessProxy, handler);
    }

    /**
     * 保存设置项
     * @param showDistance 是否附近的人开启距离显示
     * @param showSex 是否附近的人开启性别显示
     * @param showAgeLow 是否附近的人开启年龄段显示 - 低
     * @param showAgeHigh 是否附近的人开启年龄段显示 - 高
     */
    public Single<BaseEntity> updateSettings(final int showDistance, final int showSex,
                                             final int showAgeLow, final int showAgeHigh) {
        final Map<String, Object> params = new HashMap<>();
        final JSONObject settingJson = new JSONObject();
        try {
            // A value of zero or below leaves its key out, except showSex, which uses >= 0 so that
            // 0 is still sent. Example: (0, 0, 18, 30) builds
            // {"show_sex":0,"show_age_low":18,"show_age_high":30}. (0, -1, 0, 0) builds {} and
            // sends it anyway.
            if (showDistance > 0) {
                settingJson.put("show_distance", showDistance);
            }
            if (showSex >= 0) {
                settingJson.put("show_sex", showSex);
            }
            if (showAgeLow > 0) {
                settingJson.put("show_age_low", showAgeLow);
            }
            if (showAgeHigh > 0) {
                settingJson.put("show_age_high", showAgeHigh);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("param", settingJson.toString());
        return sendXHttpRequest("hunter/v1/setting/section_update", params, BaseEntity.class, 2, false);
    }

    /**
     * 保存设置项
     */
    public Single<BaseEntity> updateSettings(boolean shield
            , boolean showNotificationDetail
            , boolean receiveNotification
            , boolean noDisturbing) {
        final Map<String, Object> params = new HashMap<>();
        final JSONObject settingJson = new JSONObject();
        try {
            // All four keys are always written. The parameter order is not the key order: the
            // second argument is showNotificationDetail and the third is receiveNotification, so
            // callers must pass them in signature order.
            settingJson.put("is_shield_contact", shield);
            settingJson.put("is_receive_notification", receiveNotification);
            settingJson.put("is_show_notification_detail", showNotificationDetail);
            settingJson.put("is_no_disturbing", noDisturbing);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("param", settingJson.toString());
        return sendXHttpRequest("hunter/v1/setting/section_update", params, BaseEntity.class, 2, false);
    }

    /**
     * 上传手机联系人
     * @param phones 手机号码数组
     */
    public Single<BaseEntity> uploadContact(List<String> phones) {
        final Map<String, Object> params = new HashMap<>();
        // A null list throws NullPointerException here, before any request is made; an empty list
        // sends an empty array.
        params.put("contacts", phones.toArray());
        return sendXHttpRequest("hunter/v1/setting/update_contact", params, BaseEntity.class, 2, true);
    }
}
