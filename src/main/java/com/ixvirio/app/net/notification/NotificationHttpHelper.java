/*
 * Fetches the user's notifications by POST and stores each one in the local NotificationDatabase.
 * getNotifications records the call time and starts the request. When the reply arrives, the
 * worker thread reads the global_notifications and notifications arrays and writes every entry
 * through insertOrUpdate. The listener's success therefore fires only after all writes finish.
 */
package com.ixvirio.app.net.notification;

import com.ixvirio.app.classes.home.notification.DynamicNotification;
import com.ixvirio.app.db.NotificationDatabase;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.lib.BaseHttpHelper;
import com.ixvirio.app.prefs.AppSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHttpHelper extends BaseHttpHelper {

    /**
     * Shared across instances. It is set at the start of every getNotifications call, even if the
     * request then fails.
     */
    public static long lastGetTime = 0;
    NotificationDatabase database = new NotificationDatabase();

    @Override
    protected void netFinishedInForeground(JSONObject result)
            throws JSONException {
    }

    @Override
    protected void netExecuteInBackground(JSONObject result)
            throws JSONException {
        JSONArray globalNotifications;

        // Either array may be absent. A missing global_notifications array skips to the personal
        // list, and a missing notifications array ends the method.
        if (result.has("global_notifications")){
            globalNotifications = result.getJSONArray("global_notifications");
            for (int i=0;i<globalNotifications.length();i++) {
                JSONObject obj = globalNotifications.getJSONObject(i);
                DynamicNotification notification = new DynamicNotification();
                notification.setJsonObject(obj);
                database.insertOrUpdate(notification);
            }
        }

        if (!result.has("notifications")) {
            return;
        }

        JSONArray jsNotifications = result.getJSONArray("notifications");
        for (int i=0;i<jsNotifications.length();i++) {
            JSONObject obj = jsNotifications.getJSONObject(i);

            DynamicNotification notification = new DynamicNotification();
            notification.setJsonObject(obj);
            database.insertOrUpdate(notification);
        }
    }


    @Override
    protected JSONObject constructParams(JSONObject paramsJson)
            throws JSONException {
        // Every request carries the stored token. Putting it again on the same object overwrites
        // the key rather than adding a second one.
        paramsJson.put("access_token", AppSettings.getString("token", ""));
        return paramsJson;
    }

    @Override
    protected String urlConstructor(String url) {
        // A null path stays null instead of becoming the bare host.
        if (url != null) {
            url = "http://n.api.couple-app.example/" + url;
        }
        return url;
    }

    public NotificationHttpHelper() {
    }

    public NotificationHttpHelper(NetResponse netResponse) {
        super(netResponse);        
    }

    public void getNotifications() {
        lastGetTime = System.currentTimeMillis();
        try {
            JSONObject param = new JSONObject();
            post("notifications", param);
        } catch (Exception e) {
            // Only failures before the task starts land here. Network failures reach the listener
            // through the task.
            netResponse.error();
            e.printStackTrace();
        }
    }
}
