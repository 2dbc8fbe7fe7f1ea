package com.ixvirio.app.presentation.home.yiqihai;

/**
 * 聊天状态
 */
public enum AudioChatStatusEnum {
    /**
     * Declaration order fixes ordinal(), so reordering shifts any ordinal-based comparison.
     */
    NONE,//无聊天状态
    CALLING,//主叫方正在呼叫
    CALLED,//被叫方振铃
    CONNECTING,//双方正在接通
    INLINE,//双方正在聊天
    CLOSEING,//正在关闭
}
