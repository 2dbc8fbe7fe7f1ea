package com.ixvirio.app.net;

import com.dorrotro.lib.log.LogUtil;

import org.json.JSONObject;

/**
 * Posts a forum topic (forum/v1/topics/add, as the forum's post page does); the response hears the
 * new topic or the error.
 */
public class PostRequest extends ForumHttpHelper {

    public PostRequest(HttpResponse httpResponse) {
        super(httpResponse);
    }

    /**
     * Content and extInfo (the images) are sent only when present, the lover's id only when it is
     * not -1.
     */
    public void send(String title, String content, JSONObject extInfo, int loverId) {
        try {
            JSONObject data = new JSONObject();
            data.put("title", title);
            if (content != null && !content.isEmpty()) {
                data.put("content", content);
            }
            if (extInfo != null) {
                data.put("ext_info", extInfo.toString());
            }
            if (loverId != -1) {
                data.put("lover_id", loverId);
            }
            post("forum/v1/topics/add", data);
        } catch (Exception e) {
            LogUtil.e(true, "PostRequest: {}", e.getMessage());
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }
}
