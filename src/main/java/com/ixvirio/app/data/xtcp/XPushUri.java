/*
 * Route path strings, each starting with a slash and grouped by leading segment: /couple for pair
 * features, /single for single-user features, /chat for conversations, and separate login,
 * notification and multi-login routes. They are public static final String constants, so the
 * compiler inlines them into every class that reads them, and a changed value reaches those
 * classes only once they are recompiled.
 */
package com.ixvirio.app.data.xtcp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class XPushUri {
    //多端登录
    public static final String MULTI_LOGON = "/multi_logon";
    /**
     * This route sits under /server instead of a feature prefix.
     */
    public static final String SERVICE_NOTIFICATION = "/server/notification";
    /**
     * This route sits under /xtcp_auth, apart from the feature prefixes.
     */
    public static final String LOGIN = "/xtcp_auth/user";

    // 恋人银行
    public static final String COUPLE_BANK_OPENED = "/couple/bank/opened";
    public static final String COUPLE_BANK_CONFESS = "/couple/bank/confess";

    // VIP
    public static final String COUPLE_VIP_OPENED = "/couple/vip/opened";
    public static final String COUPLE_VIP_CLOSED = "/couple/vip/closed";

    // ChatTrack
    public static final String COUPLE_TRENDS_TRACK_ADD = "/couple/trends/add_track";
    public static final String COUPLE_TRENDS_ADD_REPLY = "/couple/trends/add_reply";

    //单身
    public static final String SINGLE_CHAT_NEW = "/single/chat/new";
    public static final String SINGLE_CHAT_RECALL = "/single/chat/recall";
    /**
     * The name does not match the path, which is /single/report/new; go by the value when
     * matching.
     */
    public static final String ACCOUNT_BLOCKED = "/single/report/new";
    public static final String SINGLE_RELATION_ADD_FRIEND = "/single/relation/add_friend";
    public static final String SINGLE_RELATION_ACCEPT_FRIEND = "/single/relation/accept_friend";
    public static final String SINGLE_RELATION_SLIDE_MATCH = "/single/relation/slide_match";
    public static final String SINGLE_RELATION_DEL_FRIEND = "/single/relation/del_friend";

    //对话
    public static final String NEW_SINGLE_CHAT_NEW = "/chat/new";
    /**
     * These share their last segments with SINGLE_CHAT_NEW and SINGLE_CHAT_RECALL but lack the
     * /single prefix, so the two pairs are different routes.
     */
    public static final String NEW_SINGLE_CHAT_RECALL = "/chat/recall";

    /**
     * 双人模块推送路由
     */
    public static final String COUPLE_COLLEAGE_DYNAMIC = "/couple/college/learn/played";
    /**
     * These and the next constant share /couple/college/learn/ and differ only in the last
     * segment: played, playing and play.
     */
    public static final String COUPLE_COLLEAGE_LEARN = "/couple/college/learn/playing";
    public static final String COUPLE_COLLEGE_LEARN_PLAY = "/couple/college/learn/play";

    public static final String COUPLE_LOCATION_UPDATE = "/couple/map/update";
    public static final String COUPLE_LOCATION_PERMISSION_UPDATE = "/couple/map/update_power";

    public static final String COUPLE_RELATION_INVITE = "/couple/relation/invite";
    public static final String COUPLE_RELATION_INVITE_ACCEPT = "/couple/relation/invite_accept";

    public static final String COUPLE_GARDEN_UPDATE_INFO = "/couple/garden/update_info";
    //恋人币变动推
    public static final String COUPLE_COIN_PAY = "/couple/coin/pay";
    /**
     * Differs from COUPLE_COIN_PAY only in its last segment, lover_pay.
     */
    public static final String COUPLE_COIN_LOVE_PAY = "/couple/coin/lover_pay";
    //挑逗
    public static final String COUPLE_FLIRT_DO = "/couple/chat/flirt";

    //撩撩撩
    public static final String COUPLE_GAME_ONLINE = "/couple/game/online";

    //千秋
    public static final String COUPLE_MILLCP_ENTER = "/couple/millcp/enter";
    public static final String COUPLE_MILLCP_LEAVE = "/couple/millcp/leave";
    public static final String COUPLE_MILLCP_OPEN = "/couple/millcp/open";
    public static final String COUPLE_MILLCP_GET_RESTAT_CARD = "/couple/millcp/get_restart_card";

    /**
     * With SOURCE retention the compiler drops this annotation, so it can mark code for readers
     * and source tools but cannot be read by reflection at runtime; it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PushUri {
    }
}
