/*
 * Holds feed screen options built through a nested Builder whose setters each store one value and
 * return the builder for chaining. build() passes the builder to the private constructor, which
 * copies its ten fields into public, non-final fields that callers can still change afterwards.
 */
package com.bytedance.android.dy.sdk.api.feed;

import org.json.JSONObject;

public class FeedActivityConfig {
    // 是否显示视频列表页面返回按钮
    public boolean showBackButton;

    public boolean isTeenagerModel;

    // 是否显示"收藏"入口，默认显示, false 时不显示收藏入口
    public Boolean showCollect;

    // 是否显示"评论"入口，默认显示, false 时不显示评论入口
    public Boolean showComment;

    //series数据 格式：{"series_id":1111111,"episode_num":1,"episode_total_num":6}
    public JSONObject series;

    /**
     * These three strings stay null unless the matching setEnterAid, setLiveRoomId or
     * setContentScene call is made.
     */
    public String enterAid;
    public String liveRoomId;
    public String contentScene;

    //是否去除“关注”频道位置
    public boolean uselessFollowChannel ;
    //是否显示短剧合辑频道
    public boolean showSeriesChannel ;

    private FeedActivityConfig() {
        showCollect = true;
        showComment = true;
    }

    /**
     * showCollect and showComment are primitives in the builder and are autoboxed here, so a built
     * config never holds null for them. A bare new Builder().build() yields showBackButton,
     * showCollect and showComment true, the other booleans false, and the strings and series null.
     */
    private FeedActivityConfig(Builder builder) {
        showBackButton = builder.showBackButton;
        isTeenagerModel = builder.isTeenagerModel;
        uselessFollowChannel = builder.uselessFollowChannel;
        showSeriesChannel = builder.showSeriesChannel;
        series = builder.series;
        enterAid = builder.enterAid;
        liveRoomId = builder.liveRoomId;
        contentScene = builder.contentScene;
        showComment = builder.showComment;
        showCollect = builder.showCollect;
    }

    public static class Builder {
        /**
         * Defaults to true, so the back button is shown unless showBackButton(false) is called.
         */
        private boolean showBackButton = true;
        private boolean isTeenagerModel;
        private JSONObject series;
        private String enterAid;
        private String liveRoomId;
        private String contentScene;
        private boolean uselessFollowChannel ;
        private boolean showSeriesChannel ;

        // 是否显示"收藏"入口，默认显示, false 时不显示收藏入口
        private boolean showCollect = true;

        // 是否显示"评论"入口，默认显示, false 时不显示评论入口
        private boolean showComment = true;

        /**
         * Each call makes a fresh config from the builder's current values.
         */
        public FeedActivityConfig build() {
            return new FeedActivityConfig(this);
        }

        public Builder isTeenagerModel(boolean isTeenagerModel) {
            this.isTeenagerModel = isTeenagerModel;
            return this;
        }

        public Builder setContentScene(String sence) {
            contentScene = sence;
            return this;
        }

        public Builder setEnterAid(String aid) {
            enterAid = aid;
            return this;
        }

        public Builder setLiveRoomId(String roomId) {
            liveRoomId = roomId;
            return this;
        }

        /**
         * The JSONObject is stored as given, so edits the caller makes to it later are visible in
         * the built config.
         */
        public Builder setSeries(JSONObject series) {
            this.series = series;
            return this;
        }

        /** 是否显示短视频页面返回按钮**/
        public Builder showBackButton(boolean showBackButton) {
            this.showBackButton = showBackButton;
            return this;
        }

        /** 是否显示"收藏"入口，默认显示, false 时不显示收藏入口 **/
        public Builder showCollect(boolean showCollect) {
            this.showCollect = showCollect;
            return this;
        }

        public Builder showComment(boolean showComment) {
            this.showComment = showComment;
            return this;
        }

        public Builder showSeriesChannel(boolean showSeriesChanner){
            this.showSeriesChannel = showSeriesChanner;
            return this;
        }

        public Builder uselessFollowChannel(boolean uselessFollowChannel){
            this.uselessFollowChannel = uselessFollowChannel;
            return this;
        }
    }

}
