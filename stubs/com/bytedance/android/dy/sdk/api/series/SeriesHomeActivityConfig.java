package com.bytedance.android.dy.sdk.api.series;

/** Stand-in for the Douyin open SDK's drama home page settings. */
public class SeriesHomeActivityConfig {
    public static class Builder {
        public SeriesHomeActivityConfig build() {
            return new SeriesHomeActivityConfig();
        }
    }
}
