package com.ixvirio.app.utils;

import com.ixvirio.app.classes.chat.history.HistoryJsonBean;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.factory.MessageFactory;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses chat history JSON into messages.
 */
public class JsonUtils {

    public static final String TYPES = "types";
    public static final String SENDER_ID = "sender_id";
    public static final String TS = "ts";
    public static final String CONTENT = "content";
    public static final String ID = "id";
    public static final String COUPLE_ID = "couple_id";
    public static final String DEL = "del";

    public JsonUtils() {
    }

    /**
     * Reads current_ts and the timeline array. Types the factory returns null for are skipped, as
     * are messages whose content is null, empty or "{}". A JSONException is caught, and the bean
     * is returned with whatever was set before the error.
     */
    public static HistoryJsonBean parseJsonToMsg(String resp) {
        HistoryJsonBean historyJsonBean = new HistoryJsonBean();
        Vector<Message> msgList = new Vector();

        try {
            JSONObject ex = new JSONObject(resp);
            historyJsonBean.setCurTs(ex.optInt("current_ts"));
            JSONArray jsonTimeLine = ex.optJSONArray("timeline");

            for (int i = 0; i < jsonTimeLine.length(); ++i) {
                JSONObject jsonObject = jsonTimeLine.optJSONObject(i);
                String type = jsonObject.optString("types");
                String content = jsonObject.optString("content");
                Message msg = MessageFactory.createMessage(type, content);
                if (msg != null) {
                    msg.setMessageId(jsonObject.optLong(ID));
                    msg.setType(type);
                    msg.setSenderId(jsonObject.optInt(SENDER_ID));
                    msg.setContent(content);
                    // ts is read as a 32-bit int.
                    msg.setTs(jsonObject.optInt(TS));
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
}
