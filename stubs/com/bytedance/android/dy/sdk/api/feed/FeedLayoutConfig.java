package com.bytedance.android.dy.sdk.api.feed;

/** Stand-in for the Douyin open SDK's feed settings: its load and player listeners. */
public class FeedLayoutConfig {
    public final FeedLayoutLoadListener loadListener;
    public final FeedLayoutPlayerListener playerListener;

    private FeedLayoutConfig(Builder builder) {
        loadListener = builder.loadListener;
        playerListener = builder.playerListener;
    }

    public static class Builder {
        private FeedLayoutLoadListener loadListener;
        private FeedLayoutPlayerListener playerListener;

        public Builder loadListener(FeedLayoutLoadListener listener) {
            loadListener = listener;
            return this;
        }

        public Builder playerListener(FeedLayoutPlayerListener listener) {
            playerListener = listener;
            return this;
        }

        public FeedLayoutConfig build() {
            return new FeedLayoutConfig(this);
        }
    }
}
