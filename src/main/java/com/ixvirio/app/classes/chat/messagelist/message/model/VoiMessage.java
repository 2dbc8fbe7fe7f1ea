/*
 * Models a call record message whose JSON content carries call_type, user_msg and lover_msg
 * values, parsed into fields and rebuilt from them. The message is never sent to the server,
 * because send() does nothing.
 */
package com.ixvirio.app.classes.chat.messagelist.message.model;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiMessage extends Message {
    private String callType;
    private String userMsg;
    private String loverMsg;

    public static final String VOICE_TYPE = "1";
    public static final String VIDEO_TYPE = "2";

    public VoiMessage() {
        super();
        setType("voi");
    }

    @Override
    public void send() {
        //不需要发送消息
    }


    @Override
    public String getContent() {

        // Builds the JSON from the fields only while the base content is null, skipping empty
        // fields, and caches the result. Setters called later do not change the cached string.
        if (super.getContent() == null) {
            JSONObject obj = new JSONObject();
            try {
                if (!StringUtils.isEmpty(callType)) {
                    obj.put("call_type", callType);
                }
                if (!StringUtils.isEmpty(userMsg)) {
                    obj.put("user_msg", userMsg);
                }
                if (!StringUtils.isEmpty(loverMsg)) {
                    obj.put("lover_msg", loverMsg);
                }
                LogUtil.d("VoiMessage content {}", obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.setContent(obj.toString());
            return obj.toString();
        } else {
            return super.getContent();
        }
    }

    @Override
    public void setContent(String content) {
        // Parses into the fields only and does not store the string in the base message, so
        // getContent rebuilds the JSON from the parsed fields when no base content exists.
        // Malformed input leaves every field unchanged.
        try {
            JSONObject obj = new JSONObject(content);
            if (obj.has("call_type")) {
                callType = obj.optString("call_type");
            }
            if (obj.has("user_msg")) {
                userMsg = obj.optString("user_msg");
            }
            if (obj.has("lover_msg")) {
                loverMsg = obj.optString("lover_msg");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }

    public String getLoverMsg() {
        return loverMsg;
    }

    public void setLoverMsg(String loverMsg) {
        this.loverMsg = loverMsg;
    }
}
