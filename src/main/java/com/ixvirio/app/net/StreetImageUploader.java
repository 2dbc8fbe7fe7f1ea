package com.ixvirio.app.net;

/**
 * Uploads a picture of a street shop request (an after-sale's photos) the way the app's images go:
 * a token from the app's server, then the resized file to the upload host. The response hears
 * onSuccess with {"url", "width", "height"}, or onError.
 */
public class StreetImageUploader extends NewImageUploader {

    public StreetImageUploader(HttpResponse httpResponse) {
        super(httpResponse);
    }

    public void uploadImage(String path) {
        uploadPhoto(path, false);
    }
}
