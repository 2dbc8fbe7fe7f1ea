package com.ixvirio.app.domain.model.chat.media;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A voice message's clip: its uploaded url and its length in seconds. */
public class Voice implements Serializable {

    @SerializedName("url")
    private String url = "";

    @SerializedName("length")
    private int length;

    public Voice() {
    }

    private Voice(Builder builder) {
        url = builder.url;
        length = builder.length;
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

    public static final class Builder {
        private String url;
        private int length;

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

        public Voice build() {
            return new Voice(this);
        }
    }
}
