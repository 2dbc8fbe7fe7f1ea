package com.ixvirio.app.classes.extentions.todo;

import android.content.Context;
import android.view.View;

import com.ixvirio.app.classes.extentions.todo.item.TodoItem;
import com.ixvirio.app.net.NetResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of the couple's todos: kept, then the list shows them by day; a short page is the last.
 */
class TodoListCallback extends NetResponse {
    private final Context context;
    private final TodoActivity activity;
    private final int offset;

    TodoListCallback(Context context, TodoActivity activity, int offset) {
        this.context = context;
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public void start() {
        activity.loading = true;
        activity.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void success(JSONObject respose) throws JSONException {
        activity.loading = false;
        activity.progressView.setVisibility(View.GONE);
        List<TodoItem> page = TodoItem.listFromJson(respose.optJSONArray("list"));
        TodoManager.getInstance().setPage(offset, page);
        activity.hasMore = page.size() >= 20;
        activity.offset = TodoManager.getInstance().getCount();
        activity.firstTimeIn = false;
        activity.adapter.setData(activity.buildItemList(TodoManager.getInstance().getTodoList()).toArray());
        activity.updateEmptyView();
    }

    @Override
    public void error() {
        activity.loading = false;
        activity.progressView.setVisibility(View.GONE);
    }
}
