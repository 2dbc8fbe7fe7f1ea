/*
 * Callback base for socket replies, with empty onStart, onSuccess and onError hooks for subclasses
 * to override. The post methods run each hook on the app's main-thread executor, so senders can
 * report from any thread.
 */
package com.ixvirio.app.net;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.Ixvirio;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketResponse {

    public void onStart() {
    }

    public void onSuccess(JSONObject data) throws JSONException {

    }

    public void onError() {
    }

    public void postStartOnMainThread() {

        AppTools.getAppExecutors().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                onStart();
            }
        });
    }

    /**
     * A JSONException thrown by onSuccess is logged and counted as the "ParseSocketResponseErr"
     * analytics event. It is not turned into an onError call.
     */
    public void postSuccessOnMainThread(final JSONObject data) {

        AppTools.getAppExecutors().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    onSuccess(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtil.e(e.getMessage());
                    MobclickAgent.onEvent(Ixvirio.getInstance(), "ParseSocketResponseErr");
                }
            }
        });

    }

    public void postErrorOnMainThread() {
        AppTools.getAppExecutors().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                onError();
            }
        });
    }

}
