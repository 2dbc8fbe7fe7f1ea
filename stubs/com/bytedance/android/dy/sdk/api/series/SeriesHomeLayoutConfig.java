package com.bytedance.android.dy.sdk.api.series;

import org.json.JSONObject;

/** Stand-in for the Douyin open SDK's drama home settings. */
public class SeriesHomeLayoutConfig {
    public final boolean hideTitle;
    public final JSONObject series;

    private SeriesHomeLayoutConfig(Builder builder) {
        hideTitle = builder.hideTitle;
        series = builder.series;
    }

    public static class Builder {
        private boolean hideTitle;
        private JSONObject series;

        public Builder setHideTitle(boolean hide) {
            hideTitle = hide;
            return this;
        }

        public Builder setSeries(JSONObject series) {
            this.series = series;
            return this;
        }

        public SeriesHomeLayoutConfig build() {
            return new SeriesHomeLayoutConfig(this);
        }
    }
}
