/*
 * Holds string constants naming app modules: the bottom tab sections, the notification page, the
 * street banner, the couple nickname change, and the party and push entries. The class has no
 * behavior of its own.
 */
package com.ixvirio.app.utils;

/**
 * @Description app 中的模块
 */
public class ModuleUtils {
    /**
     * Scheme prefix for in-app routes; the fixed settings route in GlobalNoticeUtils starts with
     * the same text.
     */
    public static final String SCHEME = "ixvirio://";
    /******************************************底部Tab板块******************************************/
    // 首页
    public static final String MAIN = "main";
    // 消息
    public static final String CHAT = "chat";
    // 广场
    public static final String DISCOVERY = "discovery";
    // 社区
    public static final String FORUM = "forum";
    // 我的
    public static final String MINE = "mine";

    /******************************************pages module******************************************/
    // 通知
    public static final String NOTIFICATIONS = "notification";

    /******************************************Banner板块******************************************/
    public static final String STREET_BANNER = "street_banner";

    /******************************************NEW（跳转相关）******************************************/
    // 修改情侣昵称
    public static final String COUPLE_USERNAME = "couple_username";

    //********************************************广场********************************************//
    // 广场Party
    public static final String PARTY = "party";
    // 推送消息相关
    public static final String PUSH = "push";
}
