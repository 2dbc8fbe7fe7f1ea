package com.ixvirio.app.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.space.SpaceHttpHelper;
import com.ixvirio.app.net.space.SpaceImageUploader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The photos that the old space screens pick: their files, and their upload to the space.
 */
public class EventLogger {

    private static EventLogger instance;

    public static synchronized EventLogger getInstance() {
        if (instance == null) {
            instance = new EventLogger();
        }
        return instance;
    }

    /**
     * The file of a picked picture's address (file:// or a plain path).
     */
    public String getFilePath(String url) {
        return url != null && url.startsWith("file://") ? Uri.parse(url).getPath() : url;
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
