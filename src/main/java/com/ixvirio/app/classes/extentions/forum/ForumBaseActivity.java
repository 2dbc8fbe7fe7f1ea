/*
 * Base activity for the forum screens: it listens for the "forum_remind_action" broadcast for its
 * whole lifetime and hands the notification count to the onRemind hook, and it routes the back key
 * through forum popups before leaving with a slide animation. Subclasses override onRemind and
 * onRefresh; onRefresh runs when request code 10 returns RESULT_OK.
 */
package com.ixvirio.app.classes.extentions.forum;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.classes.common.dialog.ConfirmDialog;

/**
 *  扩展中心论坛模块，基Activity，与BroadcastReceiver
 * 
 */
public class ForumBaseActivity extends BaseActivity {
	private ForumRemindReceiver remindReceiver = null;

	// 接收广播对象
	class ForumRemindReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("forum_remind_action")) {
				// A broadcast without the "notification" extra reports 0.
				int newRemindCount = intent.getIntExtra(
						"notification", 0);
				onRemind(newRemindCount);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		remindReceiver = new ForumRemindReceiver();
		// 注册广播
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("forum_remind_action");
		// Registered in onCreate and removed in onDestroy, so reminders arrive even while the
		// activity is paused or stopped.
		registerReceiver(remindReceiver, intentFilter);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(remindReceiver);
	}

	// 提醒
	protected void onRemind(int newRemindCount) {
	}

	// 屏蔽后退键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean extended = false;

		// Back is always consumed: first a popup showing for this activity is closed, then any
		// popup returned by getPopup, and only when neither exists does the activity exit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (ForumPopupHelper.isPopupShowing(this)) {
				// 关闭此Activity的popup
				ForumPopupHelper.dismissPopup(this);
			} else {
				ForumPopupHelper popup = ForumPopupHelper.getPopup(this);
				if (popup != null) {
					popup.dismiss();
				} else {
					exitWithAnimation();
				}
			}

			extended = true;
		} else {
			extended = super.onKeyDown(keyCode, event);
		}

		return extended;
	}

	// 带动画的退出，pop动画
	protected void exitWithAnimation() {
		finish();
		// Called right after finish so the slide animation replaces the default exit transition.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	// 显示推出提示对话框
	public void showExitDialog() {
		ConfirmDialog mdialog = new ConfirmDialog(ForumBaseActivity.this);
		// Both listeners receive the dialog and this activity so they can act on either.
		mdialog.setPositiveButton(R.string.ok, new ExitOkListener(
				ForumBaseActivity.this, mdialog));
		mdialog.setMessage(R.string.forum_exit_tips);
		mdialog.setNegativeButton(R.string.cancel, new ExitCancelListener(
				ForumBaseActivity.this, mdialog));
		mdialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10
				&& resultCode == Activity.RESULT_OK) {
			onRefresh();
		}
	}

	/*
	 * 刷新方法 
	 */
	public void onRefresh() {
	}
}
