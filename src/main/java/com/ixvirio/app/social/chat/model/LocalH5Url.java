/*
 * Carries a link and a short text, which Gson reads from the JSON keys detail and simple. Code can
 * also build one through Builder, and since the class offers only getters, newBuilder(copy) is the
 * way to derive a changed instance.
 */
package com.ixvirio.app.social.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocalH5Url implements Serializable {

    public LocalH5Url(){};

    @SerializedName("detail")
    private String url = "";

    @SerializedName("simple")
    private String text = "";

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Copies the builder fields as they are, so a field never set on the Builder becomes null
     * instead of the empty-string default.
     */
    private LocalH5Url(Builder builder) {
        this.url = builder.url;
        this.text = builder.text;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder newBuilder(final LocalH5Url copy) {
        Builder builder = new Builder();
        builder.url = copy.getUrl();
        builder.text = copy.getText();
        return builder;
    }

    public static final class Builder {
        private String url;
        private String text;

        private Builder() {
        }

        public Builder url(final String val) {
            this.url = val;
            return this;
        }

        public Builder text(final String val) {
            this.text = val;
            return this;
        }

        public LocalH5Url build() {
            return new LocalH5Url(this);
        }
    }
}
