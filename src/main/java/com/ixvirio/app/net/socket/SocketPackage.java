package com.ixvirio.app.net.socket;

import android.os.Handler;
import android.os.Looper;

import com.ixvirio.app.net.SocketPackageManager;
import com.ixvirio.app.net.SocketResponse;
import com.ixvirio.app.prefs.AppSettings;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request over the chat socket: {"id","token","controller","action","flag","ts","data"}. The
 * server's answer carries the same flag. {@link #send()} writes it now; its response hears the
 * start, then the answer, or an error when the write fails or no answer comes within 15 seconds.
 * {@link #sendOnQueue()} stores it in the persistent queue ({@link SocketPackageManager}), which
 * sends it when the socket is connected; its response hears the answer of that send.
 */
public class SocketPackage {

    private static final long TIMEOUT_MILLIS = 15000;
    /** Responses of queued packages, by flag, until their queued send is answered. */
    private static final Map<Integer, SocketResponse> sQueuedResponses = new ConcurrentHashMap<>();

    private String controller;
    private String action;
    private JSONObject data;
    private int flag;
    private SocketResponse response;

    public SocketPackage() {
        this(null);
    }

    public SocketPackage(SocketResponse response) {
        this.response = response;
        this.flag = (Math.abs(new Random().nextInt()) % 1000000) + 100;
    }

    public void setController(String controller) {
        this.controller = controller;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setResponse(SocketResponse response) {
        this.response = response;
    }

    /**
     * The request as the socket sends it, on one line.
     */
    public String getRequstString() {
        try {
            JSONObject request = new JSONObject();
            request.put("id", AppSettings.getInt("user_id", 0));
            request.put("token", AppSettings.getString("token", null));
            request.put("controller", controller);
            request.put("action", action);
            request.put("flag", flag);
            request.put("ts", SocketManager.getInstance().getAdjustedSeconds());
            if (data != null) {
                request.put("data", data);
            }
            return request.toString().replaceAll("\n", "");
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * What the queue stores: controller, action, flag and data.
     */
    public String toJsonString() {
        try {
            JSONObject json = new JSONObject();
            json.put("controller", controller);
            json.put("action", action);
            json.put("flag", flag);
            json.put("data", data);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public void loadFromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            controller = object.optString("controller", null);
            action = object.optString("action", null);
            flag = object.optInt("flag", flag);
            data = object.optJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendOnQueue() {
        if (response != null) {
            response.postStartOnMainThread();
            sQueuedResponses.put(flag, response);
        }
        SocketPackageManager.getInstance().push(this);
    }

    public void send() {
        final com.ixvirio.app.net.SocketManager connection = SocketManager.getInstance().getConnection();
        final Handler handler = new Handler(Looper.getMainLooper());
        final boolean[] finished = {false};
        final com.ixvirio.app.net.SocketManager.SocketManagerListener listener = new com.ixvirio.app.net.SocketManager.SocketManagerListener() {
            @Override
            public void onSocketReceived(JSONObject answer, int tag) {
                if (tag == flag && !finished[0]) {
                    finished[0] = true;
                    connection.removeSocketBaseListener(this);
                    if (response != null) {
                        response.postSuccessOnMainThread(answer);
                    }
                    SocketResponse queued = sQueuedResponses.remove(flag);
                    if (queued != null && queued != response) {
                        queued.postSuccessOnMainThread(answer);
                    }
                }
            }

            @Override
            public void onSocketWriteFailedTag(int tag) {
                if (tag == flag) {
                    fail(this);
                }
            }

            private void fail(com.ixvirio.app.net.SocketManager.SocketManagerListener self) {
                if (!finished[0]) {
                    finished[0] = true;
                    connection.removeSocketBaseListener(self);
                    if (response != null) {
                        response.postErrorOnMainThread();
                    }
                }
            }
        };
        if (response != null && !sQueuedResponses.containsValue(response)) {
            response.postStartOnMainThread();
        }
        connection.addSocketBaseListener(listener);
        handler.postDelayed(() -> listener.onSocketWriteFailedTag(flag), TIMEOUT_MILLIS);
        connection.write(getRequstString(), flag);
    }
}
