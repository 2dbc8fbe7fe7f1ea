/*
 * Keeps one RedDot per type in a static map, so every caller asking for the same type shares one
 * instance and one set of observers. A single observer attaches with register and detaches with
 * unRegister. registerGroup builds a RedDotGroup that listens to several types at once, and
 * unRegisterGroup detaches that group and drops its listener. Dots are created lazily on first
 * request and stay in the map.
 */
package com.ixvirio.redpoint;

import android.util.SparseArray;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RedDotManager {

    @IntDef({TYPE_COUPLE_NEW_TRACK, TYPE_COUPLE_NEW_REPLY, TYPE_EVENT, TYPE_FOLLOW, TYPE_FORUM_REPLY, TYPE_BIND_PHONE, TYPE_SINGLE_NEW_MESSAGE, TYPE_SINGLE_NEW_NOTICE, TYPE_SINGLE_GAME_NOTICE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RedDotType {}

    // 红点缓存容器
    private static SparseArray<RedDot> redDotMap = new SparseArray<>();

    //两人足迹
    public final static int TYPE_COUPLE_NEW_TRACK = 0x1;

    //两人足迹回复
    public final static int TYPE_COUPLE_NEW_REPLY = 0x2;

    //两人纪念日
    public final static int TYPE_EVENT = 0x3;

    //关注列表 回复 点赞
    public final static int TYPE_FOLLOW = 0x4;

    //论坛的回复红点
    public final static int TYPE_FORUM_REPLY = 0x5;

    //校验绑定手机号的提示
    public final static int TYPE_BIND_PHONE = 0x6;

    // 私聊有新消息红点
    public final static int TYPE_SINGLE_NEW_MESSAGE = 0x7;

    // 新通知的红点
    public final static int TYPE_SINGLE_NEW_NOTICE = 0x8;

    // 游戏新通知的红点
    public final static int TYPE_SINGLE_GAME_NOTICE = 0x9;


    public RedDotManager() {

    }

    /**
     * Looks the type up and, on a miss, creates the dot, stamps its type and stores it, so later
     * lookups and registrations for that type return the same object.
     */
    public static RedDot getRedDotInstance(@RedDotType int redDotType) {
        RedDot redDot = redDotMap.get(redDotType);
        if (redDot == null) {
            redDot = new RedDot();
            redDot.setType(redDotType);
            redDotMap.append(redDotType, redDot);
        }
        return redDot;
    }

    public static RedDot register(@NonNull RedDotDataObserver observer, @RedDotType int redDotType) {
        RedDot redDot = getRedDotInstance(redDotType);
        redDot.addListener(observer);
        return redDot;
    }

    /**
     * Goes through getRedDotInstance, so it creates the dot if that type has none yet.
     */
    public static void unRegister(@NonNull RedDotDataObserver observer, @RedDotType int redDotType) {
        RedDot redDot = getRedDotInstance(redDotType);
        redDot.removeListener(observer);
    }

    public static RedDotGroup registerGroup(@NonNull RedDotGroupDataChangeListener changeListener, @RedDotType int[] redDotTypeArray) {

        RedDotGroup redDotGroup = new RedDotGroup();
        redDotGroup.register(redDotTypeArray);
        redDotGroup.setListener(changeListener);
        return redDotGroup;
    }

    public static void unRegisterGroup(RedDotGroup redDotGroup) {
        redDotGroup.unregister();
        redDotGroup.setListener(null);
    }
}
