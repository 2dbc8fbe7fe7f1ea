/*
 * Standalone activity for forum reminders that inherits the reminder receiver and back-key
 * handling from ForumBaseActivity and shows a ForumRemindFragment declared in its layout.
 */
package com.ixvirio.app.classes.extentions.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvirio.app.R;

/**
 *  扩展论坛Remind模块  （Activity ）
 */
public class ForumRemindActivity extends ForumBaseActivity {
	private ForumRemindFragment remindFragment;

	/**
	 * launch方法
	 * 
	 * @param activity
	 *            启动ForumRemindActivity的Activity
	 */
	public static void launch(Activity activity) {
		Intent intent = new Intent(activity, ForumRemindActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.extention_forum_remind_activity);
		// The fragment exists only after setContentView inflates the layout, so restoreLayout has
		// to come after it.
		remindFragment = (ForumRemindFragment) getSupportFragmentManager()
				.findFragmentById(R.id.remindFragment);
		remindFragment.restoreLayout();
	}
}
