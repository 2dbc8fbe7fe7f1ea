package com.ixvirio.app.utils;

import android.content.Context;
import android.net.Uri;

import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.NewImageUploader;

/**
 * Sends the older jobs' images: where a picked image is read from, and its upload the way the
 * app's images go (a token from the app's server, then the file).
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
     * Uploads the image at url, whole when original is 1, else resized; listener hears the start,
     * then the uploaded image or the error.
     */
    public void upload(String url, Context context, HttpResponse listener, int original) {
        new NewImageUploader(listener).uploadPhoto(resolveUploadUrl(url), original == 1);
    }
}
