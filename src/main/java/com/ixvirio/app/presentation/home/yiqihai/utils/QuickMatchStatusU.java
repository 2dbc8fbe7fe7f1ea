package com.ixvirio.app.presentation.home.yiqihai.utils;

/**
 * Declaration order fixes ordinal(), so reordering changes any comparison or storage based on
 * ordinals.
 */
public enum QuickMatchStatusU {
    //匹配状态值
    NONE,//无状态
    CHECKING,//检验服务器中
    PAIRING, // 匹配中
    CALLING, // 拨打电话
    CALLED, // 电话已接通
    CONNECTING, // 连接cp中...
    INLINE,    // 已连接
    CLOSEING,   // cp开启危险模式...
}
