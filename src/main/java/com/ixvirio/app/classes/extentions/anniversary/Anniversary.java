/*
 * Holds the anniversary extension's identity constants and opens its screen: start builds an
 * explicit Intent for AnniversaryActivity and launches it.
 */
package com.ixvirio.app.classes.extentions.anniversary;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

import com.ixvirio.app.classes.extentions.base.Extention;

public class Anniversary {
	public static final Integer ID = 4;
	public static final String NAME = "纪念日";
	public static final String INDETIFY = "Todolist";
	public static final Integer VIP = Extention.TYPE_FREE;
	public static final String ICON = "extention_icon_anniversary";
	public static final String DESCRIPTION = "只属于两个人的纪念日，例如：另一半生日还有多少天？两个人已经在一起多久？两个人有多久没有爱爱了？距离见面还有多少天......";
	/**
	 * The passed activity is both the Intent's context and the launcher, so the new screen joins
	 * the caller's task without extra flags.
	 */
	public static void start(FragmentActivity activity) {
		Intent mainIntent = new Intent();
		mainIntent.setClass(activity, com.ixvirio.app.feature.anniversary.view.activity.AnniversaryActivity.class);
		activity.startActivity(mainIntent);
	}

}
