/*
 * Parses server JSON answers into app models with org.json. parseJsonToMsg turns a chat history
 * answer into a HistoryJsonBean holding the current timestamp and a Vector of messages built by
 * MessageFactory. The other methods build a task list, a game entry, stickers and a purchase flag.
 * Missing keys fall back to org.json's opt defaults, and parse failures are printed and give an
 * empty or default result instead of throwing.
 */
package com.ixvirio.app.utils;

import com.ixvirio.app.classes.chat.history.HistoryJsonBean;
import com.ixvirio.app.classes.extentions.reward.model.BaseTask;
import com.ixvirio.app.classes.gameCenter.model.GameInfoEntry;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.factory.MessageFactory;
import com.ixvirio.app.classes.store.sticker.Sticker;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Keys of a timeline item; parseJsonToMsg reads ID, SENDER_ID and TS through these constants.
     */
    public static final String TYPES = "types";
    public static final String SENDER_ID = "sender_id";
    public static final String TS = "ts";
    public static final String CONTENT = "content";
    public static final String ID = "id";
    public static final String COUPLE_ID = "couple_id";
    public static final String DEL = "del";

    public JsonUtils() {
    }

    public static HistoryJsonBean parseJsonToMsg(String resp) {
        HistoryJsonBean historyJsonBean = new HistoryJsonBean();
        Vector<Message> msgList = new Vector();

        try {
            // A malformed resp throws here, so the returned bean keeps its defaults and no message
            // list is set.
            JSONObject ex = new JSONObject(resp);
            historyJsonBean.setCurTs(ex.optInt("current_ts"));
            JSONArray jsonTimeLine = ex.optJSONArray("timeline");

            // A missing timeline array ends the loop at once and leaves the message list empty.
            for (int i = 0; jsonTimeLine != null && i < jsonTimeLine.length(); ++i) {
                JSONObject jsonObject = jsonTimeLine.optJSONObject(i);
                String type = jsonObject.optString("types");
                String content = jsonObject.optString("content");
                // Types the factory does not map to a message give null and are dropped.
                Message msg = MessageFactory.createMessage(type, content);
                if (msg != null) {
                    msg.setMessageId(jsonObject.optLong(ID));
                    msg.setType(type);
                    msg.setSenderId(jsonObject.optInt(SENDER_ID));
                    msg.setContent(content);
                    msg.setTs(jsonObject.optInt(TS));
                    // Messages whose content is null, empty or an empty object are skipped, even
                    // though their fields were already set.
                    if (msg.getContent() == null || msg.getContent().equals("{}") || msg.getContent().equals("")) {
                        continue;
                    }
                    msgList.add(msg);
                }
            }

            historyJsonBean.setMsgList(msgList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return historyJsonBean;
    }

    /** Reads the "tasks" array of the task list answer; a missing array gives an empty list. */
    public static List<BaseTask> getTaskList(JSONObject response) {
        List<BaseTask> tasks = new ArrayList<>();
        JSONArray array = response.optJSONArray("tasks");
        for (int i = 0; array != null && i < array.length(); i++) {
            // Each item is read with optJSONObject, so an item that is not an object is passed on
            // as null.
            tasks.add(new BaseTask(array.optJSONObject(i)));
        }
        return tasks;
    }

    /** Reads a game of the game center from the game info answer. */
    public static GameInfoEntry getGameInfoEntry(String json) {
        try {
            return new GameInfoEntry(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
            // On bad JSON the entry is built from an empty object rather than being returned as
            // null.
            return new GameInfoEntry(new JSONObject());
        }
    }

    /** Reads the picture addresses of the "stickers" array of a sticker set's answer. */
    public static Vector<Sticker> getStickers(String json) {
        Vector<Sticker> stickers = new Vector<>();
        try {
            JSONArray array = new JSONObject(json).optJSONArray("stickers");
            for (int i = 0; array != null && i < array.length(); i++) {
                // optString turns an item that is not a string into its string form.
                stickers.add(new Sticker(array.optString(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stickers;
    }

    /** Whether the sticker set's answer says the user has bought it. */
    public static boolean getPurchased(String json) {
        try {
            // A missing key gives false.
            return new JSONObject(json).optBoolean("purchased");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}
