/*
 * Sends text as a chat message by wrapping it in JSON with type "101" and the given content, then
 * passing the JSON string to ChatActivity.sendCommMsg.
 */
package com.dorrotro.app.event;

import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.feature.forum.event.SendIMEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class SendIMEventImpl implements SendIMEvent {

    @Override
    public void sendIM(String message) {

        try {
            JSONObject jsonObject = new JSONObject();
            // The type is stored as a string, not a number. If building the JSON fails, the error
            // is printed and nothing is sent.
            jsonObject.put("type", "101");
            jsonObject.put("content", message);
            ChatActivity.sendCommMsg(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
