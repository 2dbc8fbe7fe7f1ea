package com.ixvirio.app.db;

import com.ixvirio.app.classes.space.MessageItem;
import com.ixvirio.app.model.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The latest replies to the user's space, kept on the phone (twenty at most) with whether each was read.
 */
public class SpaceMessageCache {

    private static final String KEY = "space_message_cache";

    public List<MessageItem> getAll() {
        List<MessageItem> items = new ArrayList<>();
        JSONArray array = read();
        for (int i = 0; i < array.length(); i++) {
            try {
                items.add(new MessageItem(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Collections.sort(items, (a, b) -> Long.compare(b.time, a.time));
        return items;
    }

    public void save(MessageItem item) {
        List<MessageItem> items = getAll();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).id == item.id) {
                items.remove(i);
            }
        }
        items.add(item);
        Collections.sort(items, (a, b) -> Long.compare(b.time, a.time));
        if (items.size() > 20) {
            items.subList(20, items.size()).clear();
        }
        write(items);
    }

    public void updateRead(int isRead, int id) {
        List<MessageItem> items = getAll();
        for (MessageItem item : items) {
            if (item.id == id) {
                item.read = isRead == 1;
            }
        }
        write(items);
    }

    /**
     * Forgets the replies older than that time (seconds).
     */
    public void deleteBefore(long time) {
        List<MessageItem> items = getAll();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).time < time) {
                items.remove(i);
            }
        }
        write(items);
    }

    public void clear() {
        PreferenceStore.remove(KEY);
    }

    private JSONArray read() {
        try {
            return new JSONArray(PreferenceStore.getString(KEY, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private void write(List<MessageItem> items) {
        JSONArray array = new JSONArray();
        for (MessageItem item : items) {
            try {
                array.put(item.toJSON());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        PreferenceStore.putString(KEY, array.toString());
    }
}
