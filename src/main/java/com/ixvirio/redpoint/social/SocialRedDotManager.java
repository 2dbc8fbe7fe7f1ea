/*
 * Hands out one shared SocialRedDot per single type and one shared SocialRedDotGroup per type
 * mask. Each is cached in its own static SparseArray and created on first request. A new dot or
 * group is set as its own LiveData value at once, so an observer gets the current state when it
 * subscribes. The remove methods only drop the cached entry, so the next request builds a new
 * instance.
 */
package com.ixvirio.redpoint.social;

import android.util.SparseArray;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SocialRedDotManager {

    @IntDef(flag = true, value = {TYPE_UNREAD_MSG, TYPE_OTHER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RedDotType {}

    // 社交模块 的 未读消息通知
    public final static int TYPE_UNREAD_MSG = 0x01;

    // 社交模块 的 其他模块通知 申请好友、屏蔽请求解除 等等
    public final static int TYPE_OTHER = 0x02;

    /**
     * 使用静态变量 保证一个module红点只有一个
     */
    private static SparseArray<SocialRedDot> redDotSparseArray = new SparseArray<>();

    private static SparseArray<SocialRedDotGroup> redDotGroupSparseArray = new SparseArray<>();

    /**
     * Fixed list of single types that SocialRedDotGroup.register checks against its mask.
     */
    public static List<Integer> allTypeList = Collections.unmodifiableList(Arrays.asList(TYPE_UNREAD_MSG, TYPE_OTHER));

    public static SocialRedDot getRedDot(int redDotType) {
        // Only values with at most one set bit are accepted here: 0x03 has two and throws, while
        // 0x01 or 0x02 pass.
        if (countOnes(redDotType) > 1) {
            throw new UnsupportedOperationException("组合的redDotType类型请使用 getRedDotGroup 方法");
        }
        SocialRedDot redDot = redDotSparseArray.get(redDotType);
        if (redDot == null) {
            redDot = new SocialRedDot(redDotType);
            redDot.setValue(redDot);
            redDotSparseArray.append(redDotType, redDot);
        }
        return redDot;
    }

    public static void removeRedDot(int redDotType) {
        if (redDotSparseArray.get(redDotType) == null) {
            return;
        }
        redDotSparseArray.remove(redDotType);
    }

    public static void removeRedDotGroup(int redDotType) {
        if (redDotGroupSparseArray.get(redDotType) == null) {
            return;
        }
        redDotGroupSparseArray.remove(redDotType);
    }

    public static SocialRedDotGroup getRedDotGroup(int redDotTypes) {
        SocialRedDotGroup redDotGroup = redDotGroupSparseArray.get(redDotTypes);
        if (redDotGroup == null) {
            redDotGroup = new SocialRedDotGroup(redDotTypes);
            redDotGroup.setValue(redDotGroup);
            redDotGroupSparseArray.append(redDotTypes, redDotGroup);
        }
        return redDotGroup;
    }

    private static int countOnes(int n) {
        // Counts set bits by adding the low bit and then shifting right without sign, so 0x03
        // gives 2 and a negative value still reaches zero.
        int count = 0;
        while (n != 0) {
            count += n & 1;
            n >>>= 1;
        }
        return count;
    }
}
