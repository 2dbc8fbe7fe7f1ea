package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.ixvirio.app.data.entity.forum.ForumUserInfoEntity;
import com.ixvirio.app.data.net.ForumBaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * The user's own forum account: read it, register it with a nickname and gender, change them.
 */
public class ForumUserInfoApi extends ForumBaseApi {

    @Inject
    public ForumUserInfoApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    public Observable<ForumUserInfoEntity> getProfile() {
        return request("forum/v1/user/profile", null, false);
    }

    public Observable<ForumUserInfoEntity> register(String nickname, int gender) {
        return request("forum/v1/user/register", profileParams(nickname, gender), true);
    }

    public Observable<ForumUserInfoEntity> update(String nickname, int gender) {
        return request("forum/v1/user/update", profileParams(nickname, gender), true);
    }

    private Map<String, String> profileParams(String nickname, int gender) {
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        map.put("gender", String.valueOf(gender));
        return map;
    }

    private Observable<ForumUserInfoEntity> request(String api, Map<String, String> params, boolean post) {
        return requestData(api, params, post, data -> mGson.fromJson(data.toString(), ForumUserInfoEntity.class));
    }
}
