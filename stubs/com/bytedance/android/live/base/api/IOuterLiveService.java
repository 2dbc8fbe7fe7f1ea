package com.bytedance.android.live.base.api;

import android.content.Context;

import com.bytedance.android.dy.sdk.api.base.VideoCommonCallback;
import com.ss.android.ugc.aweme.service_manager_api.service.ILiveCallMethodDispatcher;

import java.util.HashMap;

/** Stand-in for the live plugin's service (the live plugin is not had here, so none is made). */
public interface IOuterLiveService extends IOuterLiveRoomService {
    void openLivePage(Context context, long distributionScene, HashMap<String, Object> config, Object callback);

    void closeLivePage();

    void isInLive(String anchorIds, VideoCommonCallback<String, String> callback);

    void callExpandMethod(String method, ILiveCallMethodDispatcher dispatcher);

    void setNeedPersonalRecommend(boolean needs);
}
