/*
 * Holds the fixed metadata of the forum extension (ID, identifier, name, description, icon name
 * and VIP type) and opens it as a web page in WebViewActivity, titled with NAME.
 */
package com.ixvirio.app.classes.extentions.forum;

import android.app.Activity;
import android.content.Intent;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.common.webview.WebViewActivity;
import com.ixvirio.app.classes.extentions.base.Extention;
import com.ixvirio.app.prefs.AppSettings;

public class Forum {
	
	public static final Integer ID = 7;
	public static final String INDETIFY = "forum";
	public static final String NAME = "情侣说";
	public static final String DESCRIPTION = "纯净的情侣讨论社区，个人所发的帖子和回复不会同步给另一半，与其他情侣分享恩爱之道，畅快滴交流。";
	public static final String ICON = "extention_icon_forum";
	public static final Integer VIP = Extention.TYPE_FREE;
	
	/**
	 * 打开情侣说网页界面
	 * 
	 * @param context
	 */
	public static void start(Activity context) {
		// The stored user id and token are appended as query parameters; when they are absent they
		// default to -1 and an empty string.
		final String url = Ixvirio.getURL(INDETIFY) + "?user_id="
				+ AppSettings.getInt("user_id", -1) + "&token=" + AppSettings.getString("token", "");
		Intent intent = new Intent();
		intent.setClass(context, WebViewActivity.class);
		intent.putExtra("title", NAME);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}
}
