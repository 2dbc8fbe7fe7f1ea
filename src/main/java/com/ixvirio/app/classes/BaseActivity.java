/*
 * Base for the app's activities: for its whole lifetime it listens for four app broadcasts, shows
 * a lock screen when the app comes back from the background, and reports resume and pause to
 * MobclickAgent. UpdateReceiver wraps each broadcast Intent in a Message for onReceiveHandler. The
 * handler's listener reads the action and either posts or calls the matching hook
 * (onProfileUpdate, onAuthFailed, onAlarm, onPushRecieved) for subclasses to override. Locking
 * works across activities through the shared Ixvirio showLockScreenFlag: onStop sets it to 100
 * when the app is no longer on top and a lock password exists, and the next onResume reads it and
 * clears it.
 */
package com.ixvirio.app.classes;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.settings.lock.LockScreenCloseActivity;
import com.ixvirio.app.classes.startup.StartUpActivity;
import com.ixvirio.app.lib.MessageListener;
import com.ixvirio.app.lib.StaticHandler;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.IxvirioFun;
import com.ixvirio.app.utils.ZLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends FragmentActivity{
	
	protected boolean returnSystemActivityFlag = false;		//当调用系统自带activity（如照相，里程下载等）时候，应该改为true，否则再onResume中会弹出锁屏Activity
	private UpdateReceiver updateReceiver = null;			//广播接受器
	/**
	 * Kept so that onPause can dismiss the sign-out dialog that onAuthFailed shows.
	 */
	private AlertDialog authorFailedDialog;
	
	/**
	 * Runs for each Message from UpdateReceiver. The Intent travels in message.obj, and its action
	 * picks one branch; any other action is ignored.
	 */
	MessageListener messageListener = new MessageListener() {
		public void handleMessage(Message message) {
			Intent intent = (Intent) message.obj;
			String action = intent.getAction();
						
			if (action.equals("com.ixvirio.onInfoReceive")) {
				// call onInfoReceive
				Ixvirio.getInstance().getMainHandler().post(new Runnable() {
					@Override
					public void run() {
						onProfileUpdate();
					}
				});				

				return;
			}
			
			if (action.equals("com.ixvirio.onAuthFailed")) {
				// The logged-out state is stored here, before the post, so it is set even when
				// onAuthFailed skips its own work, for example in StartUpActivity or in a
				// finishing activity.
				AppSettings.setLogout();
				
				Ixvirio.getInstance().getMainHandler().post(new Runnable() {
					@Override
					public void run() {
						onAuthFailed();
					}
				});				
				
				return;
			}
			
			if (action.equals("com.ixvirio.alarm")) {
				Ixvirio.getInstance().getMainHandler().post(new Runnable() {
					@Override
					public void run() {
						onAlarm();
					}
				});				
				
				return;
			}
			
			if (action.equals("com.ixvirio.pushRecieved")) {
				try {
					// The extra carries a JSON string whose pushNotification field names the push
					// type and whose data object is the payload. A malformed string or a missing
					// key throws JSONException, which is only logged, so onPushRecieved is not
					// called.
					String jsonString = intent.getStringExtra("data");
					JSONObject jsonObject = new JSONObject(jsonString);
					String ac = jsonObject.getString("pushNotification");
					
					onPushRecieved(ac, jsonObject.getJSONObject("data"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				return;
			}
			
		}

	};
	/**
	 * UpdateReceiver hands its Intents to this handler, which is built around messageListener.
	 */
	private Handler onReceiveHandler = new StaticHandler(messageListener);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		ScreenUtils.setScreenSize(this);
		super.onCreate(savedInstanceState);
		ScreenUtils.setScreenSize(this);
		
		ZLog.d(getClass().getSimpleName() + "：onCreate");
				
		// 监听事件
		updateReceiver = new UpdateReceiver();
		
		IntentFilter filter = new IntentFilter();
		// The priority only affects order when a broadcast is sent as an ordered broadcast.
		filter.setPriority(100);
		
		filter.addAction("com.ixvirio.onAuthFailed");
		filter.addAction("com.ixvirio.onInfoReceive");
		filter.addAction("com.ixvirio.alarm");
		filter.addAction("com.ixvirio.pushRecieved");
		
		// 注册广播
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this.registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.registerReceiver(updateReceiver, filter);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();

		ZLog.d(getClass().getSimpleName() + "：onStart");
	}
	

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new Intent delivered to an existing instance clears the flag, so the lock check in the
		// following onResume applies again.
		returnSystemActivityFlag = false;
	}
	
	/**
	 * 是否从系统activity返回
	 * @return
	 */
	public boolean isReturnSystemActivityFlag() {
		return returnSystemActivityFlag;
	}

	/**
	 * 从系统activity返回
	 * @param returnSystemActivityFlag
	 */
	public void setReturnSystemActivityFlag(boolean returnSystemActivityFlag) {
		this.returnSystemActivityFlag = returnSystemActivityFlag;
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		ZLog.d(getClass().getSimpleName() + "：onResume");
		
		// 判断是否应该显示解锁界面
		if (Ixvirio.getInstance().showLockScreenFlag == 100 
				&& !returnSystemActivityFlag 
				&& UserPrefs.getString("lock_password", null) != null) {
			
			Intent intent = new Intent(this, LockScreenCloseActivity.class);
			intent.putExtra("clearpassword", false);
			
			// SINGLE_TOP stops a second lock screen from stacking when one is already on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			
			startActivity(intent);
			
			Ixvirio.getInstance().showLockScreenFlag = 0;
		} 
		
		Ixvirio.getInstance().showLockScreenFlag = 0;
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onStop() {		
		super.onStop();

		ZLog.d(getClass().getSimpleName() + "：onStop");
		
		// 如果没有密码或者本activity任然处于可用状态，则不进行加锁
		if (IxvirioFun.isMyProcessOnTopByBaseActivity(this) 
				|| UserPrefs.getString("lock_password", null) == null) {
			return;
		}
		
		// 判断是否应该显示解锁界面
		Ixvirio.getInstance().showLockScreenFlag = 100;
	}

	@Override
	protected void onDestroy() {
		ZLog.d(getClass().getSimpleName() + "：onDestory");
		// Pairs with the registration in onCreate. The receiver stays registered while the
		// activity is stopped, so activities in the background still get the broadcasts.
		this.unregisterReceiver(updateReceiver);
		
		super.onDestroy();
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		
		ZLog.d(getClass().getSimpleName() + "：onLowMemory");
		
		// 进行回收
		System.gc();
	}
	
	@Override
	protected void onPause() {		
		super.onPause();
		
		// Dismissing here keeps the sign-out dialog from staying attached after the activity
		// leaves the foreground.
		if (authorFailedDialog != null && authorFailedDialog.isShowing())
			authorFailedDialog.dismiss();
		
		MobclickAgent.onPause(this);
		ZLog.d(getClass().getSimpleName() + "：onPause");
	}
	
	// 广播
	public class UpdateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Message msg = new Message();
			msg.obj = intent;
			onReceiveHandler.sendMessage(msg);
		}
	}
	
	// 用户资料更新
	protected void onProfileUpdate() {
		
	}
	
	protected void onPushRecieved(String type, JSONObject jsonData) throws JSONException {
		
	}
	
	protected void onAuthFailed() {
		// Skipped in StartUpActivity, which is where the dialog leads, and in activities that are
		// already finishing.
		if (!this.getClass().getName().equals(StartUpActivity.class.getName()) && !BaseActivity.this.isFinishing()) {
			UserPrefs.saveShareSDK(this);
			AppSettings.setLogout();
			
			authorFailedDialog = new AlertDialog.Builder(BaseActivity.this)
					.setTitle("已断开，请重新登录")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							
							Intent intent = new Intent();
							// CLEAR_TOP with NEW_TASK brings StartUpActivity forward and removes
							// any activities above it if it is already in the task; this activity
							// is then finished as well.
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setClass(BaseActivity.this, StartUpActivity.class);
							BaseActivity.this.startActivity(intent);
							
							BaseActivity.this.finish();
						}
					})
					.create();
			
			authorFailedDialog.show();	
		}
	}
	
	// 闹钟发起
	protected void onAlarm() {
		
	}
}
