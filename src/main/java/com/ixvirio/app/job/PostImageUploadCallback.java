package com.ixvirio.app.job;

import android.content.Context;

import com.ixvirio.app.model.Forum.Post;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.UploadCallback;

import org.json.JSONObject;

/**
 * Hears one image upload of a {@link ForumPostJob}: the uploaded image takes the next slot of the
 * post's images, and the last one sends the post; a failed upload fails the post.
 */
public class PostImageUploadCallback extends UploadCallback {

    private final ForumPostJob job;
    private final Post.PostImage[] data;

    public PostImageUploadCallback(ForumPostJob job, Context context, Post.PostImage[] data) {
        super(context);
        this.job = job;
        this.data = data;
        setShowDialog(false);
    }

    @Override
    public void onSuccess(JSONObject image) {
        synchronized (job) {
            data[job.count] = new Post.PostImage(image);
            job.count++;
            if (job.canUploadToServer(job.count)) {
                job.postToServer(job.title, job.content, data);
            }
        }
    }

    @Override
    public void onError(int errCode) {
        job.onPostLitener.onFailure();
    }

    @Override
    public void onError(HttpErrMsg errMsg) {
        onError(0);
    }
}
