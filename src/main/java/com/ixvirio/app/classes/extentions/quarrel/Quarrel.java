/*
 * Holds fixed metadata for the quarrel extension: its display name, tag, numeric id, free tier,
 * icon drawable name and description. A static entry point opens QuarrelActivity from the calling
 * activity.
 */
package com.ixvirio.app.classes.extentions.quarrel;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

import com.ixvirio.app.classes.extentions.base.Extention;

/**
 * 扩展功能-吵架了
 */

public class Quarrel {
    // 扩展功能名称
    public static final String NAME = "吵架了";
    // 标识
    public static final String INDETIFY = "Quarrel";
    // 扩展功能ID
    public static final Integer ID = 3;
    // 扩展功能对应的VIP版本，FREE/VIP
    public static final Integer VIP = Extention.TYPE_FREE;
    // 扩展功能图标名(drawable)
    public static final String ICON = "extention_icon_quarrel";
    // 扩展功能简介
    public static final String DESCRIPTION = "小俩口又吵架啦？可爱的狗狗每次会怎么劝架呢？";

    public Quarrel() {
    }

    // 打开扩展功能
    public static void start(FragmentActivity activity) {
    	Intent intent = new Intent();
    	// setClass names the target activity directly, so no action or intent filter is needed to
    	// resolve it.
    	intent.setClass(activity, QuarrelActivity.class);
    	activity.startActivity(intent);
    }
}
