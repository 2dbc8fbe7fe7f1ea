/*
 * Wraps three forum follow endpoints as RxJava Singles. Each method puts its arguments into a
 * string map keyed by the server's parameter names. It then hands the path, the map and the
 * expected entity class to ForumBaseApi.getGsonResponseEntity, which performs the request and the
 * Gson parsing.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.entity.forum.ForumHasNewFollowEntity;
import com.ixvirio.app.data.entity.forum.ForumIsFollowEntity;
import com.ixvirio.app.data.net.ForumBaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Single;

/**
 * 论坛关注接口
 */
public class ForumFollowApi extends ForumBaseApi {

    @Inject
    public ForumFollowApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        // These dependencies go to ForumBaseApi, which does the request work for all three
        // methods.
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * action is sent as given, with no check. This call passes 2 as the fourth argument where the
     * two lookups pass 1; what that value selects is decided inside getGsonResponseEntity.
     */
    public Single<BaseEntity> follow(int userId, int action) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(userId));
        map.put("action", String.valueOf(action));
        return getGsonResponseEntity("forum/v1/follow/follow", map, BaseEntity.class, 2, true);
    }

    public Single<ForumIsFollowEntity> isFollow(int userId) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(userId));
        return getGsonResponseEntity("forum/v1/follow/is_follow", map, ForumIsFollowEntity.class, 1, true);
    }

    /**
     * lastUpdateTs is sent under "last_ts" as a decimal string; for example, 1500 becomes "1500".
     */
    public Single<ForumHasNewFollowEntity> hasNewFollow(long lastUpdateTs) {
        Map<String, String> map = new HashMap<>();
        map.put("last_ts", String.valueOf(lastUpdateTs));
        return getGsonResponseEntity("forum/v1/follow/has_new", map, ForumHasNewFollowEntity.class, 1, true);
    }
}
