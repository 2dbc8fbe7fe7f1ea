/*
 * Handles a web page's request to send a chat message. The JSON params are read into JsChatMessage
 * by Gson, the type string is mapped to a JsChatMessageType, and the content goes to the static
 * ChatActivity method for that type. Every outcome, including a parse failure, reaches the page as
 * one result through the callback. When the context is not a live BaseCompatActivity, the method
 * returns false without using the callback.
 */
package com.ixvirio.app.classes.common.webview;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.classes.chat.ChatActivity;

public class JsSendMessageApi extends BaseJsBridgeApi {

    /**
     * Maps the string code in the type field to a message kind; UNKNOWN covers any code that is
     * not listed.
     */
    enum JsChatMessageType {
        TEXT("0"),
        COMM("22"),
        UNKNOWN("-1");

        String value;

        JsChatMessageType(String value) {
            this.value = value;
        }

        /**
         * Scans by exact string match. For example, "22" gives COMM, while "5" or a missing type
         * (null) gives UNKNOWN, because value.equals(null) is false.
         */
        public static JsChatMessageType findTypeByValue(String value) {
            for (JsChatMessageType type : values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
            return UNKNOWN;//默认返回
        }
    }

    /**
     * Gson fills these fields from the JSON keys of the same names; a key that is absent leaves
     * its field null.
     */
    static class JsChatMessage {
        public String type;
        public String content;
    }

    @Override
    public boolean action(Context context, String path, JsBridgeCallback callback, SparseArray<Object> otherParams) {
        super.action(context, path, callback, otherParams);
        if (!(context instanceof BaseCompatActivity) || ((BaseCompatActivity) context).isFinishing()) {
            return false;
        }
        try {
            if (!StringUtils.isEmpty(params)) {
                // Malformed JSON makes Gson throw, and the catch below turns that into an error
                // result carrying the exception message.
                JsChatMessage jsChatMessage = AppTools.getGson().fromJson(params, JsChatMessage.class);
                switch (JsChatMessageType.findTypeByValue(jsChatMessage.type)) {
                    case TEXT:
                        if (!StringUtils.isEmpty(jsChatMessage.content)) {
                            ChatActivity.doSendTextMsgActionWithOther(jsChatMessage.content);
                            // Success is reported as soon as the ChatActivity call returns.
                            callback.onResult(createCallbackData(createSuccessJson()));
                        } else {
                            callback.onResult(createCallbackData(createErrorJson("content is empty")));
                        }
                        break;
                    case COMM:
                        if (!StringUtils.isEmpty(jsChatMessage.content)) {
                            ChatActivity.sendCommMsg(jsChatMessage.content);
                            callback.onResult(createCallbackData(createSuccessJson()));
                        } else {
                            callback.onResult(createCallbackData(createErrorJson("content is empty")));
                        }
                        break;
                    case UNKNOWN:
                        callback.onResult(createCallbackData(createErrorJson("type error")));
                        break;
                }
            } else {
                callback.onResult(createCallbackData(createErrorJson("params is empty")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(createCallbackData(createErrorJson(e.getMessage())));
        }
        return true;
    }

    @Override
    public String apiName() {
        return "event/sendMessage";
    }
}
