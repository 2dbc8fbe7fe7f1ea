package com.ixvirio.app.classes.space;

import android.content.Context;

import com.ixvirio.app.net.NetResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of the spaces that liked this one: added to the list; fewer than twenty is the end.
 */
class FavorListCallback extends NetResponse {
    private final Context context;
    private final FavorActivity activity;

    FavorListCallback(Context context, FavorActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void success(JSONObject respose) throws JSONException {
        activity.loading = false;
        JSONArray list = respose.optJSONArray("list");
        int count = list == null ? 0 : list.length();
        for (int i = 0; i < count; i++) {
            JSONObject item = list.getJSONObject(i);
            activity.favorItems.add(item);
            activity.lastId = item.optInt("id");
        }
        if (count < 20) {
            activity.finished = true;
            activity.adapter.setNoMore();
        }
        activity.adapter.setItems(activity.favorItems);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void error() {
        activity.loading = false;
    }
}
