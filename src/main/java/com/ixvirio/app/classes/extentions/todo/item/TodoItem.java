package com.ixvirio.app.classes.extentions.todo.item;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A todo of the couple: what, whether it is done, and when it was written.
 */
public class TodoItem extends TodoSectionHeader {

    static TodoItem fromJson(JSONObject json) throws JSONException {
        TodoItem item = new TodoItem();
        item.setId(json.getInt("id"));
        item.setContent(json.optString("content"));
        item.setFinished("1".equals(json.optString("finished")));
        item.setTime(json.optInt("created_at"));
        return item;
    }

    /**
     * The todos of an answer's list.
     */
    public static List<TodoItem> listFromJson(JSONArray array) throws JSONException {
        List<TodoItem> items = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(fromJson(array.getJSONObject(i)));
        }
        return items;
    }
}
