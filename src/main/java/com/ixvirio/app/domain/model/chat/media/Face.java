package com.ixvirio.app.domain.model.chat.media;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A sticker sent as a message: its picture's url and size, and its kind ("gif" or "png"). */
public class Face implements Serializable {

    @SerializedName("url")
    private String url = "";

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("emotion_type")
    private String emotionType;

    public Face() {
    }

    private Face(Builder builder) {
        url = builder.url;
        width = builder.width;
        height = builder.height;
        emotionType = builder.emotionType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public String getEmotionType() {
        return emotionType;
    }

    public static final class Builder {
        private String url;
        private int width;
        private int height;
        private String emotionType;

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

        public Builder emotionType(String val) {
            emotionType = val;
            return this;
        }

        public Face build() {
            return new Face(this);
        }
    }
}
