/*
 * Launch screen: it records screen size, prepares cache folders on external storage and
 * initialises the sound helper. It then routes by stored login state. A logged-in user goes to
 * HomeActivity when the stored connect status is 5, with pending messages marked failed first, or
 * to FindLoverActivity otherwise. This screen finishes in both cases. A logged-out user gets
 * About, Sign up and Login buttons. onResume repeats the routing so a login made elsewhere takes
 * effect when this screen comes back.
 */
package com.ixvirio.app.classes.startup;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.classes.relation.FindLoverActivity;
import com.ixvirio.app.classes.settings.AboutActivity;
import com.ixvirio.app.db.TheIxvirio;
import com.ixvirio.app.helper.SoundHelper;
import com.ixvirio.app.helper.IxvirioConst;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.UiUtils;
import com.ixvirio.app.utils.IxvirioFun;

import java.io.File;

public class StartUpActivity extends BaseActivity {

	private ImageButton buttonAbout = null;
	private Button buttonSignUp = null;
	private Button buttonLogin = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ScreenUtils.setScreenSize(this);

		createIxvirioDataDirInSDCard(this);
		
		SoundHelper.getInstance();
		
		// A connect status of exactly 5 routes to home. Any other value, including the default 0,
		// routes to FindLoverActivity.
		if (AppSettings.getBoolean("is_logined", false)) {
			if (UserPrefs.getInt("user_connect_status", 0) == 5) {
				updateSendingMessageToFaild();
				toHomeActivity();
			} else {
				toConnectActivity();
			}
			setContentView(R.layout.welcome);
		} else {
			setContentView(R.layout.activity_startup);
			bindListener();
		}
		
		returnSystemActivityFlag = true;
	}
	
	@Override
	protected void onResume() {
		// Same routing as onCreate. It matters when the flag was set while this screen sat in the
		// back stack, for example after login.
		if(AppSettings.getBoolean("is_logined", false)){
			if(UserPrefs.getInt("user_connect_status", 0) == 5){
				updateSendingMessageToFaild();
				toHomeActivity();
			}else{
				toConnectActivity();
			}
		}
		super.onResume();
		MobclickAgent.onEvent(this, "StartUp");
	}
	
	/**
	 * Each mkdir creates one directory without parents, and its result is ignored. Without
	 * external storage only a toast is shown and nothing is created.
	 */
	private void createIxvirioDataDirInSDCard(Context context) {
		if (IxvirioFun.getExternalStorageState()) {
			File baseDir = new File(IxvirioConst.CACHE_BASE_PATH);
			if (!baseDir.exists()) baseDir.mkdir();
	
			File imgFileDir = new File(IxvirioConst.IMAGE_BASE_PATH);
			if (!imgFileDir.exists()) imgFileDir.mkdir();
			
			File voiceFileDir = new File(IxvirioConst.VOICE_BASE_PATH);
			if (!voiceFileDir.exists()) voiceFileDir.mkdir();
	
		} else {
			IxvirioFun.showSDCardUnMountedToast(context);
		}
	}

	/**
	 * Used only on the logged-out path, because only activity_startup is expected to hold these
	 * buttons.
	 */
	public void bindListener() {
		
		buttonAbout = findViewById(R.id.imagebutton_signup_about);
		buttonAbout.setOnTouchListener(UiUtils.addPressedEffect);
		buttonAbout.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				toAboutActivity();
			}
		});
		
		buttonSignUp = findViewById(R.id.button_signup);
		buttonSignUp.setOnTouchListener(UiUtils.addPressedEffect);
		buttonSignUp.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				toSignupActivity();
			}
		});
		
		buttonLogin = findViewById(R.id.button_login);
		buttonLogin.setOnTouchListener(UiUtils.addPressedEffect);
		buttonLogin.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				toLoginActivity();
			}
		});
	}

	public void toAboutActivity() {
		Intent intent = new Intent();
		intent.setClass(this, AboutActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	/**
	 * Login and signup slide up, matching the slide-down exit SignupActivity uses. This screen
	 * stays underneath them.
	 */
	public void toLoginActivity() {
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}
	
	public void toSignupActivity() {
		Intent intent = new Intent();
		intent.setClass(this, SignupActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}
	
	/**
	 * CLEAR_TOP with NEW_TASK, followed by finish(), keeps Back from returning to this launch
	 * screen.
	 */
	public void toHomeActivity(){
		Intent intent = new Intent();
		intent.setClass(this, HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}
	
	public void toConnectActivity(){
		Intent intent = new Intent();
		intent.setClass(this, FindLoverActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}
	
	// 更新所有发送状态的消息为 失败状态
	public void updateSendingMessageToFaild() {
		// Sets status -2 on message rows whose type_id is -1. The update runs asynchronously
		// through the application's ContentResolver with token 0 and no cookie. No completion
		// callback is overridden, so the result is not observed.
		ContentResolver cr = Ixvirio.getInstance().getContentResolver();
		SendSideAsyncQueryHandler queryHandler = new SendSideAsyncQueryHandler(cr);
		String WHERE = "type_id=?";
		String[] WHERE_ARGS = new String[]{Integer.toString(-1)};
		ContentValues values = new ContentValues();
		values.put("status", -2);
		queryHandler.startUpdate(0, null, TheIxvirio.MessageColums.MESSAGE_URI, values, WHERE, WHERE_ARGS);
	}
	
	/**
	 * Needed because AsyncQueryHandler is abstract. Its completion methods keep their default
	 * empty behaviour.
	 */
	private class SendSideAsyncQueryHandler extends AsyncQueryHandler {
		public SendSideAsyncQueryHandler(ContentResolver cr) { super(cr); }
	}
	
}
