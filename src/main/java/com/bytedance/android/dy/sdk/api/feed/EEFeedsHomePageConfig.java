/*
 * Mutable set of options for the feed screen opened by openFeedActivity, each a public field with
 * its own default. The boxed Boolean fields start as null, which keeps them apart from an explicit
 * true or false.
 */
package com.bytedance.android.dy.sdk.api.feed;

import org.json.JSONObject;

/**抖音视频列表页配置参数**/
public class EEFeedsHomePageConfig {

    //视频列表页面是否全面屏显示
    public boolean fullScreen = true;

    // 当视频列表页面不是全面屏显示时，底部的margin(单位:px)
    public int bottomMarginPxIfNotFullScreen = 0;

    // 视频列表页面进入时的内容入口场景
    public String enterFrom = null;

    // 作为二级页面时，视频列表页面进入时的来源视频的id
    public String enterAid = null;

    // 是否显示视频列表页面返回按钮
    public boolean showBackButton = true;

    // 是否忽略网络、分享、录屏、长时间没有滑动，导致的视频停止
    public boolean ignorePageStatusControl = false;

    // 直播间id
    public String liveRoomId = null;

    // 是否显示"收藏"入口，false 时不显示收藏入口
    public Boolean showCollect = null;

    // 是否显示"评论"入口，false 时不显示评论入口
    public Boolean showComment = null;

    // 是否隐藏长按弹框，默认不隐藏
    public boolean hideLongPressTab = false;

    // 透传参数
    public JSONObject extraEventParams = new JSONObject();

    //series数据 格式：{"series_id":1111111,"episode_num":1,"episode_total_num":6}
    public JSONObject series;
    /**
     * Has no default, so it stays null until the caller assigns a scene value.
     */
    public String contentScene;

    // 是否青少年模式
    public boolean isTeenagerModel = false;

    //是否去除“关注”频道位置
    public boolean uselessFollowChannel = false;
    
    //是否显示短剧合辑频道
    public boolean showSeriesChannel = false;
}
