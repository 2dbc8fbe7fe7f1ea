/*
 * Sends forum report requests: report targets a topic and reportMoment targets an event, and each
 * can be narrowed to one reply. constructParams adds the wifi state and an "android" platform tag
 * to the parameter object before passing it to the base class. urlConstructor resolves paths
 * against the "forumUrl" server address through joinUrl. Both report methods catch and print
 * errors instead of throwing.
 */
package com.ixvirio.app.net;

import android.content.Context;

import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.net.lib.http.NewBaseHttpHelper;
import com.ixvirio.app.utils.extras.NetworkStateUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumHttpHelper extends NewBaseHttpHelper {

    /**
     * Sentinel passed as reply_id to mean no particular reply; when it is given, the reply_id key
     * is left out of the request body.
     */
    public static final int REQ_PARAM_INVALID = -1;

    public ForumHttpHelper(Context context) {
        super(context);
    }

    public ForumHttpHelper(HttpResponse httpResponse) {
        super(httpResponse);
    }

    @Override
    public String urlConstructor(String url) {
        if (url != null) {
            url = joinUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("forumUrl"), url);
        }
        return url;
    }

    @Override
    public JSONObject constructParams(JSONObject data) throws JSONException {
        // Null data is replaced with a new object so the shared fields can still be added; a
        // non-null object is modified in place.
        if (data == null) {
            data = new JSONObject();
        }
        // Sent as 1 when getWifiState returns true and 0 otherwise.
        data.put("wifi", NetworkStateUtil.getWifiState(context) ? 1 : 0);
        data.put("os", "android");

        return super.constructParams(data);
    }

    @Override
    public void netExecuteInBackground(JSONObject dataObject) throws JSONException {

    }

    @Override
    public void netFinishedInForeground(JSONObject dataObject) throws JSONException {

    }

    /**
     * 回复举报
     *
     * @param event_id 动态 id
     * @param reply_id reply_id==REQ_PARAM_INVALID 校验非法的参数
     * @param content  举报内容
     */
    public void reportMoment(final int event_id, final int reply_id, final String content) {
        try {
            final JSONObject data = new JSONObject();
            data.put("event_id", event_id);
            if (reply_id != REQ_PARAM_INVALID) {
                data.put("reply_id", reply_id);
            }
            data.put("content", content);
            post("forum/v1/events/reply_report", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 话题举报
     *
     * @param event_id 话题 id
     * @param reply_id reply_id==REQ_PARAM_INVALID 校验非法的参数
     * @param content  举报内容
     */
    public void report(final int event_id, final int reply_id, final String content) {
        final JSONObject data = new JSONObject();
        try {
            // Unlike reportMoment, the id goes under the topic_id key even though the parameter is
            // named event_id.
            data.put("topic_id", event_id);
            if (reply_id != REQ_PARAM_INVALID) {
                data.put("reply_id", reply_id);
            }
            data.put("content", content);
            post("forum/v1/topic/report", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
