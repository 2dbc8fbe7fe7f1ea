package com.ixvirio.app.job;

import android.content.Context;

import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;

import org.json.JSONObject;

/**
 * Hears the server's answer to a {@link ForumPostJob}'s post and tells the job's listener, on the
 * thread that built the job.
 */
public class PostRequestCallback extends HttpResponse {

    private final ForumPostJob job;

    public PostRequestCallback(ForumPostJob job, Context context) {
        super(context);
        this.job = job;
        setShowDialog(false);
    }

    @Override
    public void onSuccess(JSONObject data) {
        job.handler.post(job.onPostLitener::onSuccess);
    }

    @Override
    public void onError(int errCode) {
        job.handler.post(job.onPostLitener::onFailure);
    }

    @Override
    public void onError(HttpErrMsg errMsg) {
        onError(0);
    }
}
