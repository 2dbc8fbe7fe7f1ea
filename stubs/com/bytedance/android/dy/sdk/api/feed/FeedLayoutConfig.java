package com.bytedance.android.dy.sdk.api.feed;

/** Stand-in for the Douyin open SDK's feed settings: its load and player listeners and the teenager mode. */
public class FeedLayoutConfig {
    public final FeedLayoutLoadListener loadListener;
    public final FeedLayoutPlayerListener playerListener;
    public final boolean teenagerModel;

    private FeedLayoutConfig(Builder builder) {
        loadListener = builder.loadListener;
        playerListener = builder.playerListener;
        teenagerModel = builder.teenagerModel;
    }

    public static class Builder {
        private FeedLayoutLoadListener loadListener;
        private FeedLayoutPlayerListener playerListener;
        private boolean teenagerModel;

        public Builder loadListener(FeedLayoutLoadListener listener) {
            loadListener = listener;
            return this;
        }

        public Builder playerListener(FeedLayoutPlayerListener listener) {
            playerListener = listener;
            return this;
        }

        public Builder isTeenagerModel(boolean teenagerModel) {
            this.teenagerModel = teenagerModel;
            return this;
        }

        public FeedLayoutConfig build() {
            return new FeedLayoutConfig(this);
        }
    }
}
