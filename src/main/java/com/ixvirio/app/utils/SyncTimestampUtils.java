/*
 * Asks the server for a clock adjustment and passes it to local storage and to both connection
 * layers. The request goes through HttpHelper. On success the same "adjust" value is stored in
 * shared preferences, along with the local time in seconds, then set on XTcpManager and
 * SocketManager. A failure only logs the error code.
 */
package com.ixvirio.app.utils;

import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.socket.SocketManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncTimestampUtils {
    public static void syncTimestamp() {
        HttpHelper httpHelper = new HttpHelper(new HttpResponse(Utils.getApp()) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                // The same field is read as a long for storage and as an int for the two managers
                // below. A missing field throws JSONException from onSuccess.
                SPTools.getAppSP().put("app_adjust_ts", data.getLong("adjust"));
                // Stored in seconds, not milliseconds.
                SPTools.getAppSP().put("app_last_adjust_time", System.currentTimeMillis() / 1000);
                XTcpManager.setAdjustTs(data.getInt("adjust"));
                SocketManager.getInstance().setAdjustTime(data.getInt("adjust"));
            }

            @Override
            public void onError(int errCode) {
                LogUtil.e("error:{}", errCode);
            }
        });
        httpHelper.syncTimestamp();
    }
}
