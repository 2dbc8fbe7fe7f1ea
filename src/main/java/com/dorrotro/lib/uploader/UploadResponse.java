package com.dorrotro.lib.uploader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The upload server's reply to one file: its JSON text, read as an image or a video. A reply in the
 * app server's envelope ({"success": true, "data": {...}}) is read by its data.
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
        return GSON.fromJson(result(), ImageResult.class);
    }

    public VideoResult parseVideoResult() {
        return GSON.fromJson(result(), VideoResult.class);
    }

    private JsonElement result() {
        JsonElement json = JsonParser.parseString(body);
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.has("success") && object.get("data") != null && object.get("data").isJsonObject()) {
                return object.get("data");
            }
        }
        return json;
    }

    @Override
    public String toString() {
        return "UploadResponse{" + body + '}';
    }
}
