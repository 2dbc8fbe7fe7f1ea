package com.dorrotro.lib.uploader;

import com.google.gson.Gson;

/**
 * The upload server's reply to one file: its JSON text, read as an image or a video.
 */
public class UploadResponse {

    private static final Gson GSON = new Gson();
    private final String body;

    public UploadResponse(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public ImageResult parseImageResult() {
        return GSON.fromJson(body, ImageResult.class);
    }

    public VideoResult parseVideoResult() {
        return GSON.fromJson(body, VideoResult.class);
    }

    @Override
    public String toString() {
        return "UploadResponse{" + body + '}';
    }
}
