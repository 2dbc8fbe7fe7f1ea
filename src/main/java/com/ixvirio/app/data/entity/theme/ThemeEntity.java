package com.ixvirio.app.data.entity.theme;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A skin (theme) as the server lists it.
 */
public class ThemeEntity {

    @SerializedName("id")
    private long id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("cover")
    private String cover;

    @SerializedName("capture")
    private long capture;

    @SerializedName("images")
    private List<ImageEntity> images;

    @SerializedName("url")
    private String url;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public long getCapture() {
        return capture;
    }

    public List<ImageEntity> getImages() {
        return images;
    }

    public String getUrl() {
        return url;
    }

    public static class ImageEntity {
        @SerializedName("url")
        public String url;
    }
}
