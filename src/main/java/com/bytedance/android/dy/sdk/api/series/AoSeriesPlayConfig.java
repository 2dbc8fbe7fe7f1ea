/*
 * Host-supplied series playback hooks that give each episode's lock index and unlock count and
 * show the unlock ad.
 */
package com.bytedance.android.dy.sdk.api.series;

import android.app.Activity;
import android.util.Pair;

public interface AoSeriesPlayConfig {
    // 返回锁的index 和需要解锁的集数
    Pair<Integer, Integer> getLockIndexAndUnLockNum(Long episodeIndex);

    // 弹出解锁广告
    void showAd(Activity activity, AoSeriesAdListener listener);

}
