package com.ixvirio.app.net;

import android.content.Context;

/**
 * Hears one image upload of {@link ImageUploader#startUpload}: its start, then the uploaded
 * image ({"url", "key", "width", "height"}) or the error.
 */
public class UploadCallback extends HttpResponse {

    public UploadCallback(Context context) {
        super(context);
    }
}
