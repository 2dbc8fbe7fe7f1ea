/*
 * Integer ids for chat item view types, one for each sender side (user or lover) of each message
 * kind. The values cover 0 to 27 with no repeats, and ITEM_TYPE_COUNT is 28, one more than the
 * largest id.
 */
package com.ixvirio.app.classes.chat.messagelist.view;

/**
 * MessageViewType 常量类
 */

public class MessageViewTypeConstant {
    /**
     * 通用消息
     */
    public static final int TYPE_COMM_USER = 22;      //通用消息（用户）
    /**
     * The comm pair is 22 and 23, and render in CommMessageView handles both sides.
     */
    public static final int TYPE_COMM_LOVER = 23;     //通用消息（对方）

    /**
     * 文本消息
     */
    public static final int TYPE_TEXT_USER = 0;      //文本消息（用户）
    /**
     * Text, photo and status interleave, with user ids 0, 1, 2 and lover ids 3, 4, 5, so lover =
     * user + 3 only for these three kinds.
     */
    public static final int TYPE_TEXT_LOVER = 3;     //文本消息（对方）

    /**
     * 声音消息
     */
    public static final int TYPE_VOI_USER = 26;      //声音消息（用户）
    /**
     * This pair (26, 27) is separate from the TYPE_VOICE pair at 6 and 7.
     */
    public static final int TYPE_VOI_LOVER = 27;     //声音消息（对方）

    public static final int TYPE_PHOTO_USER = 1;      //图像消息（用户）
    public static final int TYPE_PHOTO_LOVER = 4;     //图像消息（对方）


    /**
     * 语音消息
     */
    public static final int TYPE_VOICE_USER = 6;  //语音消息（用户）
    public static final int TYPE_VOICE_LOVER = 7; //语音消息（对方）


    /**
     * 状态消息
     */
    public static final int TYPE_STATUS_USER = 2;  //状态消息（用户）
    public static final int TYPE_STATUS_LOVER = 5; //状态消息（对方）

    /**
     * 回忆消息
     */
    public static final int TYPE_RECALL_USER = 14;  //回忆消息（用户）
    public static final int TYPE_RECALL_LOVER = 15; //回忆消息（对方）

    /**
     * 表情消息
     */
    public static final int TYPE_FACE_USER = 8;      //表情消息（用户）
    public static final int TYPE_FACE_LOVER = 9;     //表情消息（对方）

    /**
     * 动态图消息
     */
    public static final int TYPE_FACE_GIF_USER = 10;      //动态图消息（用户）
    public static final int TYPE_FACE_GIF_LOVER = 11;     //动态图消息（对方）

    /**
     * 分享卡片消息
     */
    public static final int TYPE_LINK_USER = 12;      //分享卡片消息（用户）
    public static final int TYPE_LINK_LOVER = 13;     //分享卡片消息（对方）

    /**
     * 阅后即焚消息-图片
     */
    public static final int TYPE_DISPOSABLE_PHOTO_USER = 16;      //阅后即焚消息-图片（用户）
    public static final int TYPE_DISPOSABLE_PHOTO_LOVER = 17;     //阅后即焚消息-图片（对方）

    /**
     * 短视频消息
     */
    public static final int TYPE_SHORT_VIDEO_USER = 19;      //短视频消息（用户）
    /**
     * The order is reversed here: the user id 19 is larger than the lover id 18, unlike the other
     * pairs.
     */
    public static final int TYPE_SHORT_VIDEO_LOVER = 18;     //短视频消息（对方）

    /**
     * 游戏消息
     */
    public static final int TYPE_GAME_USER = 20;      //游戏消息（用户）
    public static final int TYPE_GAME_LOVER = 21;     //游戏消息（对方）

    /**
     * 不支持消息展示
     */
    public static final int TYPE_UNSUPPORT_USER = 24;      //不支持消息展示（用户）
    public static final int TYPE_UNSUPPORT_LOVER = 25;     //不支持消息展示（对方）

    /**
     * Must stay greater than every id above; adding a new pair at 28 and 29 means raising this to
     * 30.
     */
    public static final int ITEM_TYPE_COUNT = 28;
}
