/*
 * Routes every relation screen to the activity that matches the stored connection state. When the
 * user is logged in and a connect status is stored, ActivityRouterByStatus maps status 0, 4 and 6
 * to FindLoverActivity, 1 to InviteLoverActivity, 2 to ReceiveInvitationActivity, 5 to
 * HomeActivity and 7 to BrokeUpActivity. It switches only when the top activity of the current
 * task is not already the target. Subclasses trigger it through super.onCreate without animation,
 * and again with animation whenever BaseActivity invokes onProfileUpdate.
 */
package com.ixvirio.app.classes.relation;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.ZLog;

public class ConnectActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs before a subclass calls setContentView; calling finish here does not stop the rest
		// of the subclass's onCreate.
		ActivityRouterByStatus(false);
	}
	
	@Override
	protected void onProfileUpdate() {
		ActivityRouterByStatus(true);
	}
	
	public void ActivityRouterByStatus(Boolean withAnimation) {
		ActivityManager am = (ActivityManager) getSystemService(android.content.Context.ACTIVITY_SERVICE);
		// Reads the class name of the top activity in the most recent task, which is compared with
		// each target so that a screen never restarts itself.
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		String currentActivityNameString = cn.getClassName();

		int connectStatus = UserPrefs.getInt("user_connect_status", -1);
		Boolean isLogined = AppSettings.getBoolean("is_logined", false);

		// With no stored status (-1) or with no login, no navigation happens; a status outside the
		// listed cases, such as 3, is also left alone.
		if (connectStatus != -1 && isLogined) {
			switch (connectStatus) {
			// 0：未绑定(可发送绑定邀请)
			case 0:
				if (!currentActivityNameString.equals(FindLoverActivity.class.getName())) {
					toActivityWithName(FindLoverActivity.class, withAnimation);
				}
				break;

			// 1：已发出邀请(等待邀请)
			case 1:
				if (!currentActivityNameString.equals(InviteLoverActivity.class.getName())) {
					toActivityWithName(InviteLoverActivity.class, withAnimation);
				}
				break;

			// 2：收到邀请方(可接受对方发出的邀请)
			case 2:
				if (!currentActivityNameString.equals(ReceiveInvitationActivity.class.getName())) {
					toActivityWithName(ReceiveInvitationActivity.class, withAnimation);
				}
				break;

			// 4：连接被拒绝(可执行取消操作)
			case 4:
				if (!currentActivityNameString.equals(FindLoverActivity.class.getName())) {
					toActivityWithName(FindLoverActivity.class, withAnimation);
				}
				break;

			case 5:
				// Status 5 clears Ixvirio.isShowLock4FirstStartUp before going home, even when
				// HomeActivity is already on top.
				Ixvirio.isShowLock4FirstStartUp = false;
				if (!currentActivityNameString.equals(HomeActivity.class.getName())) {
					toActivityWithName(HomeActivity.class, withAnimation);
				}
				break;

			case 6:
				if (!currentActivityNameString.equals(FindLoverActivity.class.getName())) {
					toActivityWithName(FindLoverActivity.class, withAnimation);
				}
				break;

			// 7:收到解除绑定请求
			case 7:
				if (!currentActivityNameString.equals(BrokeUpActivity.class.getName())) {
					toActivityWithName(BrokeUpActivity.class, withAnimation);
				}
				break;
			}
		}
	}
	
    public void toActivityWithName(Class<?> activityName,Boolean withAnimation) {
    	
    	ZLog.d(activityName.getName());
    	
		Intent intent = new Intent();
		intent.setClass(this, activityName);
		// setFlags replaces any earlier flags with CLEAR_TOP; NEW_TASK and, optionally,
		// NO_ANIMATION are then added. For example, status 7 on FindLoverActivity starts
		// BrokeUpActivity and then finishes FindLoverActivity.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if(!withAnimation)
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		
		startActivity(intent);
		finish();
    }
}
