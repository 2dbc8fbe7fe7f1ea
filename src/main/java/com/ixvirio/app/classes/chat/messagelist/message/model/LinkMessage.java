/*
 * Chat message carrying a link card (title, image, click target, description and link kind), kept
 * as JSON in the inherited content field. setContent parses that JSON into the fields. getContent
 * builds the JSON from the fields and caches it only when no content is stored yet, so later field
 * changes do not alter the content. send posts the type and content over the socket queue. At each
 * stage it sets the sending, unread or failed status, saves to the database and notifies the
 * message list.
 */
package com.ixvirio.app.classes.chat.messagelist.message.model;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.net.SocketResponse;
import com.ixvirio.app.net.socket.SendSocketPackage;
import com.ixvirio.app.net.socket.SocketPackage;
import com.ixvirio.app.share.ShareInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkMessage extends Message {


    /**
     * 普通的链接消息
     */
    public static final int LINK_TYPE_NORMAL = 0;
    /**
     * 论坛的链接消息
     */
    public static final int LINK_TYPE_FORUM = 1;

    private String title;

    private String imageUrl;

    private String clickUrl;

    private String describe;

    private int linkType;

    /**
     * Only the type is set here. The fields stay null and linkType stays 0 (LINK_TYPE_NORMAL)
     * until setters or setContent fill them.
     */
    public LinkMessage() {
        this.setType("link");
    }


    /**
     * Builds a forum link sent by a user from shared content, using the share's short content as
     * the description. The thumbnail is copied only when non-empty; otherwise imageUrl stays null
     * and getContent leaves it out.
     */
    public LinkMessage(ShareInfo shareInfo) {
        this.setType("link");
        this.setTitle(shareInfo.getTitle());
        this.setDescribe(shareInfo.getShortContent());
        if (!StringUtils.isEmpty(shareInfo.getThumbUrl())) {
            this.setImageUrl(shareInfo.getThumbUrl());
        }
        this.setClickUrl(shareInfo.getXeaUri());
        this.setUserType(Message.USERTYPE_USER);
        this.setLinkType(LINK_TYPE_FORUM);
    }

    public String getTitle() {
        return title;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public String getImageUrl() {
        return imageUrl;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public String getClickUrl() {
        return clickUrl;
    }


    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }


    public String getDescribe() {
        return describe;
    }


    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    @Override
    public void send() {
        // The callback drives the status. onStart shows the message as sending and adds it to the
        // list. The server reply then either stores the assigned id and timestamp or marks the
        // message failed.
        SocketPackage socketPackage = new SendSocketPackage(new SocketResponse() {
            @Override
            public void onStart() {
                super.onStart();
                setStatus(Message.STATUS_SENDING);
                saveToDb();
                MessageList.getInstance().addNewMsg(LinkMessage.this);
                MessageList.sendChangeNotificationWithDelay();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // A reply such as {"success":true,"data":{"id":..,"ts":..}} supplies the server
                // message id and timestamp. getBoolean throws if the success flag is missing.
                if (data.getBoolean("success")) {
                    LogUtil.d("LinkMessage sendSuccess data = {}", data.toString());
                    JSONObject jsonObject = data.getJSONObject("data");
                    setMessageId(jsonObject.getLong("id"));
                    setTs(jsonObject.getInt("ts"));
                    setStatus(Message.STATUS_UNREAD);
                    saveToDb();
                    MessageList.sendChangeNotification();
                } else {
                    setStatus(Message.STATUS_FAILED);
                    saveToDb();
                    MessageList.sendChangeNotification();
                }
            }

            @Override
            public void onError() {
                super.onError();
                setStatus(Message.STATUS_FAILED);
                saveToDb();
                MessageList.sendChangeNotification();
            }
        });

        socketPackage.setAction("sendMessage");
        socketPackage.setController("message");
        try {
            JSONObject postData = new JSONObject();
            postData.put("types", getType());
            // getContent also stores the built JSON in the base content if none was stored before.
            postData.put("content", getContent());
            socketPackage.setData(postData);
            socketPackage.sendOnQueue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the raw text first, then copies each key that is present into its field. Absent keys
     * keep their current values. Unparsable text leaves every field untouched after printing the
     * stack trace.
     */
    @Override
    public void setContent(String content) {
        super.setContent(content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("title")) {
                title = jsonObject.optString("title");
            }
            if (jsonObject.has("image_url")) {
                imageUrl = jsonObject.optString("image_url");
            }
            if (jsonObject.has("click_url")) {
                clickUrl = jsonObject.optString("click_url");
            }
            if (jsonObject.has("describe")) {
                describe = jsonObject.optString("describe");
            }
            if (jsonObject.has("link_type")) {
                linkType = jsonObject.optInt("link_type");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getContent() {
        if (super.getContent() == null) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Empty or null strings are skipped, so a link with only a title and a click url
                // yields just the title, click_url and link_type keys.
                if (!StringUtils.isEmpty(title)) {
                    jsonObject.put("title", title);
                }
                if (!StringUtils.isEmpty(imageUrl)) {
                    jsonObject.put("image_url", imageUrl);
                }
                if (!StringUtils.isEmpty(clickUrl)) {
                    jsonObject.put("click_url", clickUrl);
                }
                if (!StringUtils.isEmpty(describe)) {
                    jsonObject.put("describe", describe);
                }
                // link_type is always written, so an unset type appears as 0.
                jsonObject.put("link_type", linkType);
                LogUtil.d("LinkMessage content {}", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Once cached, later calls return this string through the else branch instead of
            // rebuilding it.
            super.setContent(jsonObject.toString());
            return jsonObject.toString();
        } else {
            return super.getContent();
        }
    }
}
