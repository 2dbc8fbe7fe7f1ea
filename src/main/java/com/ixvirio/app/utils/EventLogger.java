package com.ixvirio.app.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.NewImageUploader;
import com.ixvirio.app.net.space.SpaceHttpHelper;
import com.ixvirio.app.net.space.SpaceImageUploader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pictures that the older jobs and the old space screens pick: where a picked picture is read from,
 * and its upload (the way the app's images go, or to the space).
 */
public class EventLogger {

    private static final EventLogger INSTANCE = new EventLogger();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    /**
     * The path a picked image is uploaded from: a file:// address gives its path; a content URI
     * or a path comes back as it is.
     */
    public String resolveUploadUrl(String url) {
        if (url != null && url.startsWith("file://")) {
            return Uri.parse(url).getPath();
        }
        return url;
    }

    /**
     * The file of a picked picture's address (file:// or a plain path).
     */
    public String getFilePath(String url) {
        return resolveUploadUrl(url);
    }

    /**
     * Uploads the image at url, whole when original is 1, else resized; listener hears the start,
     * then the uploaded image or the error.
     */
    public void upload(String url, Context context, HttpResponse listener, int original) {
        new NewImageUploader(listener).uploadPhoto(resolveUploadUrl(url), original == 1);
    }

    /**
     * Uploads the picture (made to fit maxWidth by maxHeight) and adds it to the user's space;
     * the response, when given, hears how it went, and the user is told when it is done.
     */
    public void saveImage(final String path, boolean upload, final NetResponse response, final int maxWidth,
                          final int maxHeight, final Activity activity) {
        if (!upload || path == null) {
            return;
        }
        new SpaceImageUploader(new NetResponse() {
            @Override
            public void success(JSONObject respose) throws JSONException {
                new SpaceHttpHelper(response != null ? response : new NetResponse())
                        .addPhoto(respose.optString("url"), maxWidth, maxHeight);
                Toast.makeText(activity, R.string.space_upload_success, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void error() {
                Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        }).uploadImage(path);
    }
}
