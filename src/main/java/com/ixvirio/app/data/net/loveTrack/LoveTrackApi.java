/*
 * Turns each love-track request into a string-keyed parameter map and passes it, with a server
 * path and a target entity class, to the inherited getGsonResponseEntity, which returns an rx
 * Single. The three reads (info, list, detail) pass 1 and false as the last two arguments, and the
 * three writes (track delete, reply add, reply delete) pass 2 and true. Calls share no state
 * beyond what the base constructor receives, so they can be made in any order.
 */
package com.ixvirio.app.data.net.loveTrack;

import android.content.Context;

import com.ixvirio.app.data.entity.loveTrack.LoveTrackBundleEntity;
import com.ixvirio.app.data.entity.loveTrack.LoveTrackOptResponseEntity;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.ServerBaseApi;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Single;

/**
 * The three collaborators are handed unchanged to ServerBaseApi; the Gson and settings fields are
 * set afterwards by the generated factory or members injector.
 */
public class LoveTrackApi extends ServerBaseApi {

    @Inject
    public LoveTrackApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * lastOptId goes out as decimal text under opt_id; for example, 42 becomes "42".
     */
    public Single<LoveTrackBundleEntity> getLoveTrackBundleEntity(long lastOptId) {
        Map<String, String> params = new HashMap<>();
        params.put("opt_id", String.valueOf(lastOptId));
        return getGsonResponseEntity("home_love_track/v1/info/get", params, LoveTrackBundleEntity.class, 1, false);
    }

    /**
     * Both paging values are sent as text, so (100, 20) yields track_id=100 and limit=20, and the
     * server decides what follows that track.
     */
    public Single<LoveTrackBundleEntity> getLoveTrackMoreBundleEntity(long lastTrackId, int limit) {
        Map<String, String> params = new HashMap<>();
        params.put("track_id", String.valueOf(lastTrackId));
        params.put("limit", String.valueOf(limit));
        return getGsonResponseEntity("home_love_track/v1/list/get", params, LoveTrackBundleEntity.class, 1, false);
    }

    /**
     * All three identifiers must match the track being removed; each is sent as its decimal
     * string.
     */
    public Single<LoveTrackOptResponseEntity> deleteLoveTrack(long trackId, int trackType, int dataType) {
        Map<String, String> params = new HashMap<>();
        params.put("track_id", String.valueOf(trackId));
        params.put("track_type", String.valueOf(trackType));
        params.put("data_type", String.valueOf(dataType));
        return getGsonResponseEntity("home_love_track/v1/track/delete", params, LoveTrackOptResponseEntity.class, 2, true);
    }

    /**
     * The boolean is sent as 1 or 0 rather than true/false, while content goes into the map
     * unchanged.
     */
    public Single<LoveTrackOptResponseEntity> addLoveTrackReply(long trackId, boolean replyToLover, String content, int dataType) {
        Map<String, String> params = new HashMap<>();
        params.put("track_id", String.valueOf(trackId));
        params.put("reply_to_lover", String.valueOf(replyToLover ? 1 : 0));
        params.put("content", content);
        params.put("data_type", String.valueOf(dataType));
        return getGsonResponseEntity("home_love_track/v1/reply/add", params, LoveTrackOptResponseEntity.class, 2, true);
    }

    public Single<LoveTrackOptResponseEntity> deleteLoveTrackReply(long trackId, long replyId, int dataType) {
        Map<String, String> params = new HashMap<>();
        params.put("track_id", String.valueOf(trackId));
        params.put("reply_id", String.valueOf(replyId));
        params.put("data_type", String.valueOf(dataType));
        return getGsonResponseEntity("home_love_track/v1/reply/delete", params, LoveTrackOptResponseEntity.class, 2, true);
    }

    /**
     * Detail responses reuse the bundle entity that the info and list calls parse into.
     */
    public Single<LoveTrackBundleEntity> getLoveTrackDetail(long trackId) {
        Map<String, String> params = new HashMap<>();
        params.put("track_id", String.valueOf(trackId));
        return getGsonResponseEntity("home_love_track/v1/track/detail", params, LoveTrackBundleEntity.class, 1, false);
    }
}
