package com.ixvirio.app.domain.model.chat.media;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A photo that may be seen once: its url, its size and whether the original was sent. */
public class DisposableImage implements Serializable {

    @SerializedName("url")
    private String url = "";

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("is_original")
    private boolean isOriginal;

    public DisposableImage() {
    }

    private DisposableImage(Builder builder) {
        url = builder.url;
        width = builder.width;
        height = builder.height;
        isOriginal = builder.isOriginal;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isIsOriginal() {
        return isOriginal;
    }

    public static final class Builder {
        private String url;
        private int width;
        private int height;
        private boolean isOriginal;

        private Builder() {
        }

        public Builder url(String val) {
            url = val;
            return this;
        }

        public Builder width(int val) {
            width = val;
            return this;
        }

        public Builder height(int val) {
            height = val;
            return this;
        }

        public Builder isOriginal(boolean val) {
            isOriginal = val;
            return this;
        }

        public DisposableImage build() {
            return new DisposableImage(this);
        }
    }
}
