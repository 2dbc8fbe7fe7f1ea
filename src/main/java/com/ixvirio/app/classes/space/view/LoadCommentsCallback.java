package com.ixvirio.app.classes.space.view;

import android.content.Context;

import com.ixvirio.app.net.NetResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The next page of the space's comments: added under those shown.
 */
class LoadCommentsCallback extends NetResponse {
    private final CommentsView view;
    private final Context context;

    LoadCommentsCallback(CommentsView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void success(JSONObject respose) throws JSONException {
        view.loading = false;
        JSONArray comments = respose.optJSONArray("list");
        if (comments != null) {
            view.addComments(comments, false);
        }
    }

    @Override
    public void error() {
        view.loading = false;
    }
}
