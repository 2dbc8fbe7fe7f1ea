/*
 * Sends profile requests through sendXHttpRequest, inherited from XHttpServerBaseApi: one read of
 * a user's info, and two writes to the same section_update path. The writes serialize their data
 * with mGson into a JSON string put under a single "param" key. mGson is injected into the base
 * class after construction (see ProfileApi_Factory), so the writes need that injection done first.
 * The read passes 1 and the writes pass 2 as the mode argument.
 */
package com.ixvirio.app.data.net.single;

import android.content.Context;

import com.ixvirio.app.data.entity.single.ProfileResultEntity;
import com.ixvirio.app.data.entity.single.SingleInfoResultEntity;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.XHttpServerBaseApi;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.single.SingleInfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;

/**
 * Profile模块的网络接口
 */
public class ProfileApi extends XHttpServerBaseApi {

    @Inject
    public ProfileApi(Context context, XHttpParamsProcessor xHttpParamsProcessor,
                      HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * 上传头像
     *
     * @param avatars 头像列表
     */
    public Single<ProfileResultEntity> updateAvatar(List<ImageInfo> avatars) {
        Map<String, Object> param = new HashMap<>();
        JSONObject obj = new JSONObject();
        // With avatars null or empty, obj stays empty, and the request still goes out with "param"
        // set to "{}".
        try {
            if (avatars != null && !avatars.isEmpty()) {
                // The list is turned into a JSON string and parsed back into a JSONArray so that
                // it nests as an array, giving {"avatar_list":[...]} rather than a quoted string.
                // A JSONException is only printed, and the request is still sent.
                String avatarString = mGson.toJson(avatars);
                obj.put("avatar_list", new JSONArray(avatarString));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.put("param", obj.toString());
        return sendXHttpRequest("hunter/v1/info/section_update", param, ProfileResultEntity.class, 2, false);
    }

    /**
     * The single info of the user with this uid.
     */
    public Single<SingleInfoResultEntity> getSingleInfo(int userId) {
        Map<String, Object> param = new HashMap<>();
        // uid goes in as an Integer, not as text.
        param.put("uid", userId);
        return sendXHttpRequest("hunter/v1/info/get", param, SingleInfoResultEntity.class, 1, false);
    }

    /**
     * Sends the info's fields as the section update's "param".
     */
    public Single<ProfileResultEntity> updateSingleInfo(SingleInfoEntity info) {
        Map<String, Object> param = new HashMap<>();
        // The whole entity is serialized under "param" with mGson's settings, so which fields are
        // sent depends on that Gson configuration.
        param.put("param", mGson.toJson(info));
        return sendXHttpRequest("hunter/v1/info/section_update", param, ProfileResultEntity.class, 2, false);
    }
}
