package com.ixvirio.app.classes.phone;

import android.content.Context;

import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.SocketHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The free call's signalling to the lover, as "phone" messages of the chat socket: the request,
 * the answer, the end and the session descriptions of a call session.
 */
class SessionNotifier {

    static void requestCall(Context context, int sessionId) {
        send("request", sessionId, null);
    }

    static void answerCall(Context context, int sessionId) {
        send("answer", sessionId, null);
    }

    static void endCall(Context context, int sessionId) {
        send("end", sessionId, null);
    }

    static void sendSdpOffer(Context context, String sdp, int sessionId) {
        send("sdp_offer", sessionId, sdp);
    }

    static void sendSdpAnswer(Context context, String sdp, int sessionId) {
        send("sdp_answer", sessionId, sdp);
    }

    private static void send(String action, int sessionId, String sdp) {
        try {
            JSONObject content = new JSONObject();
            content.put("action", action);
            content.put("session_id", sessionId);
            if (sdp != null) {
                content.put("sdp", sdp);
            }
            new SocketHelper(new NetResponse()).sendMessage("phone", content.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
