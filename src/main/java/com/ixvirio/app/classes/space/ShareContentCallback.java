package com.ixvirio.app.classes.space;

import android.content.Context;

import com.ixvirio.app.model.PreferenceStore;
import com.ixvirio.app.net.NetResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The space's share texts: kept for the share menu and the next start.
 */
class ShareContentCallback extends NetResponse {
    private final Context context;
    private final SpaceActivity activity;

    ShareContentCallback(Context context, SpaceActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void success(JSONObject respose) throws JSONException {
        SpaceActivity.shareContent = respose.optString("content", null);
        SpaceActivity.shareContentShort = respose.optString("content_short", null);
        SpaceActivity.shareTitle = respose.optString("title", null);
        SpaceActivity.shareContentCopy = SpaceActivity.shareContent;
        SpaceActivity.shareContentShortCopy = SpaceActivity.shareContentShort;
        SpaceActivity.shareTitleCopy = SpaceActivity.shareTitle;
        PreferenceStore.putString("share_content", SpaceActivity.shareContent);
        PreferenceStore.putString("share_content_short", SpaceActivity.shareContentShort);
        PreferenceStore.putString("share_title", SpaceActivity.shareTitle);
    }
}
