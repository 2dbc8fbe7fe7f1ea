package com.ixvirio.app.net.message;

import android.content.Context;

import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.lib.http.NewBaseHttpHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chat's message history requests to the app's default server: a page of history before or
 * after a time, and deleting messages from it. A request that cannot be built reports error 0.
 */
public class MsgHttpHelper extends NewBaseHttpHelper {

    public MsgHttpHelper(Context context) {
        super(context);
    }

    public MsgHttpHelper(HttpResponse httpResponse) {
        super(httpResponse);
    }

    @Override
    public String urlConstructor(String path) {
        return joinUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress(), path);
    }

    @Override
    public void netExecuteInBackground(JSONObject data) throws JSONException {
    }

    @Override
    public void netFinishedInForeground(JSONObject data) throws JSONException {
    }

    /**
     * Loads the page of history next to ts (0 for the newest) in the given direction ("prev" for
     * older messages).
     */
    public void getHistory(long ts, String direction) {
        try {
            JSONObject params = new JSONObject();
            params.put("ts", ts);
            params.put("direction", direction);
            get("v2/message/history", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /** Deletes the messages of these times, and the message of this id, from the history. */
    public void deleteHistory(Long[] ts, long messageId) {
        try {
            JSONObject params = new JSONObject();
            JSONArray times = new JSONArray();
            for (Long t : ts) {
                times.put(t);
            }
            params.put("ts", times);
            params.put("id", messageId);
            post("v2/message/history/delete", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }
}
