package com.ixvirio.app.domain.model.chat.media;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A short video message: its uploaded url, its length in seconds, its size and the local path of its first frame. */
public class ShortVideo implements Serializable {

    @SerializedName("url")
    private String url = "";

    @SerializedName("length")
    private int length;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("png_path")
    private String pngPath;

    public ShortVideo() {
    }

    private ShortVideo(Builder builder) {
        url = builder.url;
        length = builder.length;
        width = builder.width;
        height = builder.height;
        pngPath = builder.pngPath;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public int getLength() {
        return length;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getPngPath() {
        return pngPath;
    }

    public static final class Builder {
        private String url;
        private int length;
        private int width;
        private int height;
        private String pngPath;

        private Builder() {
        }

        public Builder url(String val) {
            url = val;
            return this;
        }

        public Builder length(int val) {
            length = val;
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

        public Builder pngPath(String val) {
            pngPath = val;
            return this;
        }

        public ShortVideo build() {
            return new ShortVideo(this);
        }
    }
}
