package com.ixvirio.app.classes.album;

import android.content.Context;

import com.ixvirio.app.net.NetResponse;

import org.json.JSONObject;

/**
 * The next page of the album's photos: added to the pager.
 */
class LoadMorePhotosCallback extends NetResponse {
    private final Context context;
    private final PhotoAlbumDetailActivity activity;

    LoadMorePhotosCallback(Context context, PhotoAlbumDetailActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void start() {
        activity.loadingMore = true;
    }

    @Override
    public void success(JSONObject respose) {
        activity.loadingMore = false;
        activity.loadPhotoList(respose);
    }

    @Override
    public void error() {
        activity.loadingMore = false;
    }
}
