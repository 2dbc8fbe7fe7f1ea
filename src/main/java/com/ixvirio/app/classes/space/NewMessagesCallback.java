package com.ixvirio.app.classes.space;

import android.content.Context;
import android.view.View;

import com.ixvirio.app.net.NetResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The replies newer than those shown: put on top, and kept.
 */
class NewMessagesCallback extends NetResponse {
    private final Context context;
    private final MessageListActivity activity;

    NewMessagesCallback(Context context, MessageListActivity activity) {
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
        activity.loadingView.setVisibility(View.GONE);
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
        }
        activity.messages.addAll(0, items);
        activity.saveMessages(items);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void error() {
        activity.loading = false;
        activity.loadingView.setVisibility(View.GONE);
    }
}
