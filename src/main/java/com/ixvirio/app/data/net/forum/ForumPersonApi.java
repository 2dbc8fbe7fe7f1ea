package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.ixvirio.app.data.entity.forum.ForumPersonInfoEntity;
import com.ixvirio.app.data.entity.forum.ForumTopicListEntity;
import com.ixvirio.app.data.net.ForumBaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Single;

/**
 * 贴友接口: another forum user's profile, topics and replies.
 */
public class ForumPersonApi extends ForumBaseApi {

    @Inject
    public ForumPersonApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    public Single<ForumPersonInfoEntity> getPersonInfoEntity(int fuid) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(fuid));
        return getGsonResponseEntity("forum/v1/user/info", map, ForumPersonInfoEntity.class, 1, true);
    }

    public Single<ForumTopicListEntity> getPersonTopicListEntity(int fuid, int limit, int offset) {
        return getTopicList("forum/v1/user/topic_list", fuid, limit, offset);
    }

    public Single<ForumTopicListEntity> getPersonJoinTopicListEntity(int fuid, int limit, int offset) {
        return getTopicList("forum/v1/user/reply_topic_list", fuid, limit, offset);
    }

    private Single<ForumTopicListEntity> getTopicList(String api, int fuid, int limit, int offset) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(fuid));
        map.put("limit", String.valueOf(limit));
        map.put("offset", String.valueOf(offset));
        return getGsonResponseEntity(api, map, ForumTopicListEntity.class, 1, true);
    }
}
