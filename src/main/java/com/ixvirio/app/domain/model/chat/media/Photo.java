/*
 * Describes a photo attached to a chat message: its URL, pixel width and height, an original size
 * and an original flag, with JSON keys set through Gson's SerializedName. It can be made with the
 * no-argument constructor and setters, or through a Builder. The Builder can start blank or be
 * seeded from an existing Photo by newBuilder(copy), which is how a changed copy is derived.
 */
package com.ixvirio.app.domain.model.chat.media;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Photo implements Serializable {

    @SerializedName("url")
    private String url = "";
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
    @SerializedName("original_size")
    private long originalSize;
    @SerializedName("is_original")
    private boolean isOriginal;

    public Photo() {
    }

    private Photo(Builder builder) {
        setUrl(builder.url);
        setWidth(builder.width);
        setHeight(builder.height);
        setOriginalSize(builder.originalSize);
        isOriginal = builder.isOriginal;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies all five fields, so build() on the returned builder gives a Photo with equal values
     * that can then differ in whatever is changed. copy must not be null.
     */
    public static Builder newBuilder(Photo copy) {
        Builder builder = new Builder();
        builder.url = copy.url;
        builder.width = copy.width;
        builder.height = copy.height;
        builder.originalSize = copy.originalSize;
        builder.isOriginal = copy.isOriginal;
        return builder;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getOriginalSize() {
        return originalSize;
    }

    public void setOriginalSize(long originalSize) {
        this.originalSize = originalSize;
    }

    /**
     * isOriginal has no setter, so it is set only through the builder or when the object is filled
     * by deserialization.
     */
    public boolean isOriginal() {
        return isOriginal;
    }

    public static final class Builder {
        private String url;
        private int width;
        private int height;
        private long originalSize;
        private boolean isOriginal;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder originalSize(long originalSize) {
            this.originalSize = originalSize;
            return this;
        }

        public Builder isOriginal(boolean isOriginal) {
            this.isOriginal = isOriginal;
            return this;
        }

        public Photo build() {
            return new Photo(this);
        }
    }
}
