package com.bytedance.android.dy.sdk.api.live;

import android.content.Context;

import com.bytedance.android.dy.sdk.api.base.VideoCommonCallback;

import org.json.JSONObject;

/** Stand-in for the Douyin open SDK's live hooks. The SDK's video, drama and live plugins are not had here (see AwemeReflectFacade): the app's live room hooks. */
public interface AoLiveInjection {
    void openLivePage(Context context, String openId, long awemeRoomId, String s2, String s3, JSONObject extra,
                      OpenLiveCallback liveCallback);

    void closeLivePage();

    void isInLive(String anchorIds, VideoCommonCallback<String, String> callback);
}
