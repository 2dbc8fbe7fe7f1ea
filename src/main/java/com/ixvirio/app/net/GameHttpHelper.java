/*
 * Builds request URLs by joining Ixvirio.gameURL with a relative path, and issues GET requests for
 * push schedule settings. Both the background and the foreground response hooks are empty here.
 */
package com.ixvirio.app.net;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.net.lib.http.NewBaseHttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GameHttpHelper extends NewBaseHttpHelper {
    public GameHttpHelper(HttpResponse httpResponse) {
        super(httpResponse);
    }

    @Override
    public String urlConstructor(String path) {
        return joinUrl(Ixvirio.gameURL, path);
    }

    @Override
    public void netExecuteInBackground(JSONObject json) throws JSONException {

    }

    @Override
    public void netFinishedInForeground(JSONObject jsonObject) throws JSONException {

    }

    /**
     * 获取亲密物每日推送次数和推送时间
     */
    public void getLoverpetPushSchedule() {
        String path = "loverpet/v3/setting/push/time";
        // The GET carries an empty parameter object, so the path alone selects the resource.
        JSONObject params = new JSONObject();
        try {
            get(path, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works the same way as getLoverpetPushSchedule, but targets the wishtree push schedule path.
     */
    public void getWishtreePushSchedule() {
        String path = "wishtree/v1/setting/push/time";
        JSONObject params = new JSONObject();
        try {
            get(path, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
