package com.ixvirio.app.classes.space;

import android.content.Context;

import com.ixvirio.app.net.NetResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The next page of older replies: put at the end; fewer than a page means there are no more.
 */
class MoreMessagesCallback extends NetResponse {
    private final Context context;
    private final MessageListActivity activity;

    MoreMessagesCallback(Context context, MessageListActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void start() {
        activity.loading = true;
    }

    @Override
    public void success(JSONObject respose) throws JSONException {
        activity.loading = false;
        JSONArray list = respose.optJSONArray("list");
        List<MessageItem> items = new ArrayList<>();
        for (int i = 0; list != null && i < list.length(); i++) {
            MessageItem item = new MessageItem(list.getJSONObject(i));
            if (activity.messageMap.get(item.id) == null) {
                items.add(item);
            }
        }
        for (MessageItem item : items) {
            activity.messageMap.put(item.id, item);
            activity.messages.add(item);
        }
        activity.hasMore = list != null && list.length() >= 20;
        if (!activity.hasMore) {
            activity.hideFooter();
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void error() {
        activity.loading = false;
    }
}
