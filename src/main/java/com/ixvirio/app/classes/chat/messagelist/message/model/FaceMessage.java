/*
 * An "emotion" chat message describing a sticker by type, image url and size, serialised as JSON
 * in its content and sent over the socket queue. setContent parses incoming JSON into the fields
 * and stores a re-serialised copy in the base content; getContent ignores that copy and rebuilds
 * JSON from the fields on each call. send posts the type and that JSON to the message controller
 * and updates status, database row and message list from the response callbacks.
 */
package com.ixvirio.app.classes.chat.messagelist.message.model;

import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.net.SocketResponse;
import com.ixvirio.app.net.socket.SendSocketPackage;
import com.ixvirio.app.net.socket.SocketPackage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表情信息
 */
public class FaceMessage extends Message {

    private static final long serialVersionUID = 4537954864144856315L;

    private String faceType;
    private int    height;
    private String url;
    // 表情图片的宽高
    private int    width;

    public FaceMessage() {
        super();
        setType("emotion");
    }

    public String getFaceType() {
        // Returns "" for an unset type so callers always get a non-null string.
        return faceType == null ? "" : faceType;
    }

    public void setFaceType(String type) {
        this.faceType = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void setContent(String content) {
        // If parsing fails, c stays empty and the base content is set to ""; otherwise it holds
        // the re-serialised JSON. Keys absent from the input leave fields as they were.
        String c = "";
        try {
            JSONObject object = new JSONObject(content);
            if (object.has("type"))
                setFaceType(object.getString("type"));
            if (object.has("url"))
                setUrl(object.getString("url"));
            if (object.has("width"))
                setWidth(object.optInt("width"));
            if (object.has("height"))
                setHeight(object.optInt("height"));

            c = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        super.setContent(c);
    }

    @Override
    public String getContent() {
        // Null strings and non-positive sizes are omitted; e.g. type "a", no url, width 64, height
        // 0 gives {"type":"a","width":64}.
        JSONObject object = new JSONObject();

        try {
            if (faceType != null)
                object.put("type", faceType);
            if (url != null)
                object.put("url", url);
            if (width > 0)
                object.put("width", width);
            if (height > 0) {
                object.put("height", height);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    @Override
    public void send() {
        SocketPackage sp = new SendSocketPackage(new SocketResponse() {

            @Override
            public void onStart() {
                // Before any reply the message is marked sending, saved and added to the in-memory
                // list, with a delayed list notice.
                super.onStart();
                FaceMessage.this.setStatus(Message.STATUS_SENDING);
                FaceMessage.this.saveToDb();
                MessageList.getInstance().addNewMsg(FaceMessage.this);
                MessageList.sendChangeNotificationWithDelay();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // success true takes the server id and timestamp and sets unread; success false,
                // or a transport error below, marks it failed. Status is set before saveToDb so
                // the stored row holds the new state.
                if (data.getBoolean("success")) {
                    JSONObject _data = data.getJSONObject("data");
                    FaceMessage.this.setMessageId(_data.getLong("id"));
                    FaceMessage.this.setTs(_data.getInt("ts"));
                    FaceMessage.this.setStatus(Message.STATUS_UNREAD);
                    FaceMessage.this.saveToDb();
                    MessageList.sendChangeNotification();
                } else {
                    FaceMessage.this.setStatus(Message.STATUS_FAILED);
                    FaceMessage.this.saveToDb();
                    MessageList.sendChangeNotification();
                }
            }

            @Override
            public void onError() {
                super.onError();
                FaceMessage.this.setStatus(Message.STATUS_FAILED);
                FaceMessage.this.saveToDb();
                MessageList.sendChangeNotification();
            }
        });
        sp.setAction("sendMessage");
        sp.setController("message");
        try {
            JSONObject jsonString = new JSONObject();
            jsonString.put("types", getType());
            jsonString.put("content", getContent());
            sp.setData(jsonString);
            sp.sendOnQueue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
