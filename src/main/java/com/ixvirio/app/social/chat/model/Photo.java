/*
 * Describes one image by url, width, height, an original size and an is_original flag, with each
 * field mapped by Gson to the snake_case key in its SerializedName. Code creates a Photo either
 * through the no-argument constructor and setters or through Builder, and newBuilder(copy) starts
 * a Builder from an existing Photo.
 */
package com.ixvirio.app.social.chat.model;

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

    /**
     * Leaves url as the empty string and every number and the flag at zero or false.
     */
    public Photo() {
    }

    /**
     * Assigns url, width, height and originalSize through their setters and isOriginal directly; a
     * Builder whose url was never set passes null here, which replaces the empty-string default.
     */
    private Photo(Builder builder) {
        setUrl(builder.url);
        setWidth(builder.width);
        setHeight(builder.height);
        setOriginalSize(builder.originalSize);
        this.isOriginal = builder.isOriginal;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Reads the fields of copy directly, so the Builder starts equal to it field for field;
     * building without changes yields a separate Photo with the same values.
     */
    public static Builder newBuilder(final Photo copy) {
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

    public boolean isOriginal() {
        return isOriginal;
    }

    public void setIsOriginal(boolean isOriginal) {
        this.isOriginal = isOriginal;
    }

    public static final class Builder {
        private String url;
        private int width;
        private int height;
        private long originalSize;
        private boolean isOriginal;

        private Builder() {
        }

        public Builder url(final String url) {
            this.url = url;
            return this;
        }

        public Builder width(final int width) {
            this.width = width;
            return this;
        }

        public Builder height(final int height) {
            this.height = height;
            return this;
        }

        public Builder originalSize(final long originalSize) {
            this.originalSize = originalSize;
            return this;
        }

        public Builder isOriginal(final boolean isOriginal) {
            this.isOriginal = isOriginal;
            return this;
        }

        public Photo build() {
            return new Photo(this);
        }
    }
}
