/*
 * Builds the main settings menu, in which each row or button opens another screen through
 * toTheActivity, which starts the target and plays a slide-left transition. onCreate sets up the
 * top bar and binds every listener once. onResume then refreshes the avatar, nickname and
 * couple-VIP label from UserPrefs and updates the "new" badges on the feedback and announcement
 * rows through onProfileUpdate. The logout button asks for confirmation first, then clears the
 * session's in-memory and static state and restarts the app at the startup screen.
 */
package com.ixvirio.app.classes.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.classes.extentions.base.ExtentionList;
import com.ixvirio.app.classes.home.HomeActivity;
import com.ixvirio.app.classes.relation.FindLoverActivity;
import com.ixvirio.app.classes.settings.account.SettingPersonalActivity;
import com.ixvirio.app.classes.startup.StartUpActivity;
import com.ixvirio.app.db.DatabaseHelper;
import com.ixvirio.app.db.PhotoAlbumProvider;
import com.ixvirio.app.db.PluginsProvider;
import com.ixvirio.app.db.StatusProvider;
import com.ixvirio.app.db.IxvirioProvider;
import com.ixvirio.app.message.MessageList;
import com.ixvirio.app.message.MessageListHelper;
import com.ixvirio.app.message.StatusList;
import com.ixvirio.app.message.UserType;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.PlayerHelper;
import com.ixvirio.app.utils.UiUtils;
import com.ixvirio.app.utils.IxvirioFun;
import com.ixvirio.app.view.ListItemView;
import com.ixvirio.app.view.TopBarView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SettingActivity extends BaseActivity {
	private TopBarView topBarView;
	/**
	 * These fields are assigned in bindListener during onCreate. onProfileUpdate reads
	 * layoutFeedback and layoutAnnouncement, which are therefore set before the first onResume
	 * calls it.
	 */
	private ListItemView layoutMyAccount,layoutHalf,layoutShare,layoutAppConfig,layoutAnnouncement,layoutFeedback,layoutIssue,layoutNewVersion,layoutJoinUs,layoutLanguage;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classes_setting_settingactivity);
		
		initTopBarViews();
		bindListener();
	}

	private void initTopBarViews() {
		topBarView = findViewById(R.id.topbar);
		topBarView.setTitle(R.string.setting_title);
		topBarView.setLeftButton(R.drawable.navbar_back,-1);
		
		topBarView.setLeftButtonClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
				// Leaving the menu uses the push-down pair, while opening a sub-screen from it
				// uses the push-left pair in toTheActivity.
				overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
			}
		});	
	}
	
	//用于绑定控件监听，需要在OnCreate方法中调用
		public void bindListener(){
			//跳转开通情侣会员界面
			Button buttonBuy = findViewById(R.id.buttonBuy);
			buttonBuy.setOnTouchListener(UiUtils.addPressedEffect);
			buttonBuy.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View view) {
					//跳转充值界面
					toTheActivity(SettingBuy.class);
				}
			});
			//跳转我的账号
			layoutMyAccount = findViewById(R.id.layout_accounts);
			layoutMyAccount.setTitleView(R.string.setting_listitem_myaccount);
			layoutMyAccount.setOnClickListener(new View.OnClickListener() {		
				@Override
				public void onClick(View view) {
					toTheActivity(SettingPersonalActivity.class);
				}
			});	
			//跳转设置另一半
			layoutHalf = findViewById(R.id.layout_half);
			layoutHalf.setTitleView(R.string.setting_listitem_half);
			layoutHalf.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Routing follows the stored connection codes. A user code other than 5 or 7
					// opens the partner search. A user code of 5 opens the partner settings. A
					// user code of 7 opens them only when the partner's code is also 7; otherwise
					// the click does nothing. Missing keys read as -1 and so lead to the partner
					// search.
					int loverConnectStatus = UserPrefs.getInt("lover_connect_status", -1);
					int userConnectStatus = UserPrefs.getInt("user_connect_status", -1);	
					if(userConnectStatus != 5 && userConnectStatus != 7){
						toTheActivity(FindLoverActivity.class);
					}else{
						if(loverConnectStatus == 7){
							toTheActivity(SettingTheOtherActivity.class);
						}else if(userConnectStatus == 5){
							toTheActivity(SettingTheOtherActivity.class);
						}
					}
				}
			});	
			//跳转分享
			layoutShare = findViewById(R.id.layout_share);
			// The share and app-config rows get no setTitleView call here, unlike the other rows.
			layoutShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//另跳转页面
					toTheActivity(SettingShareActivity.class);
				}
			});
			layoutAppConfig =  findViewById(R.id.layout_appconfig);
			layoutAppConfig.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//另跳转页面
					toTheActivity(SettingAppConfigActivity.class);
				}
			});
			//跳转公告
			layoutAnnouncement = findViewById(R.id.layout_announcement);
			layoutAnnouncement.setTitleView(R.string.setting_listitem_announcements);
			layoutAnnouncement.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					toTheActivity(SettingNewsActivity.class);
				}
			});	
			//跳转反馈
			layoutFeedback = findViewById(R.id.layout_feedback);
			layoutFeedback.setTitleView(R.string.setting_listitem_feedback);
			layoutFeedback.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toTheActivity(SettingFeedbackActivity.class);
				}
			});
			//常见问题
			layoutIssue = findViewById(R.id.layout_issue);
			layoutIssue.setTitleView(R.string.setting_listitem_issue);
			layoutIssue.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					toTheActivity(SettingHelpActivity.class);			
				}
			});
			//加入我们
			layoutJoinUs = findViewById(R.id.layout_joinus);
			layoutJoinUs.setTitleView(R.string.setting_listitem_joinus);
			layoutJoinUs.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					toTheActivity(SettingJoinUs.class);
				}
			});
			//关于
			layoutNewVersion = findViewById(R.id.layout_version);
			layoutNewVersion.setTitleView(R.string.setting_listitem_newversion);
			layoutNewVersion.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					toTheActivity(AboutActivity.class);
				}
			});
			//登出
			Button button_logout =findViewById(R.id.button_logout);
			button_logout.setText(R.string.setting_button_logout);
			button_logout.setOnTouchListener(UiUtils.addPressedEffect);
			View.OnClickListener onClickListener = new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// The negative button has a null listener, so choosing it only dismisses the
					// dialog and changes nothing.
					AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
					builder.setTitle(R.string.setting_dialog_logout_dialog_title);		
					builder.setNegativeButton(R.string.setting_button_logout_dialog_button_negative, null);
					builder.setPositiveButton(R.string.setting_button_logout_dialog_button_positive, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The in-memory message list is cleared and the logout is recorded
							// before the startup screen is launched. The remaining steps then stop
							// playback and close both this screen and the home screen.
							MessageList.getInstance().resetList();
					    	UserPrefs.saveShareSDK(SettingActivity.this);
					    	AppSettings.setLogout();
					    	Intent intent = new Intent(SettingActivity.this, StartUpActivity.class);
					    	// With both flags set, StartUpActivity is brought up with the
					    	// activities above it cleared, instead of being pushed on top of the
					    	// settings stack.
					    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					    	startActivity(intent);
					    	IxvirioFun.clearCacheData();
					    	PlayerHelper.getInstance().stop();
							SettingActivity.this.finish();
							// HomeActivity sits below this screen and is reached through its
							// static getInstance; finishing it keeps it off the back stack after
							// logout.
							HomeActivity.getInstance().finish();
							SettingActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
							// Resets the process-wide user id and removes the saved one, so later
							// code does not read the account that just logged out.
							Ixvirio.currentUserId = 0;
							AppSettings.remove("user_id");
							// Nulls the static database helpers held by the four providers and
							// clears the two singleton lists, then closes the shared
							// DatabaseHelper last, so no static field keeps the old user's
							// database handles.
							IxvirioProvider.mOpenHelper = null;
							PhotoAlbumProvider.helper = null;
							StatusProvider.helper = null;
							PluginsProvider.helper = null;
							StatusList.clearInstance();
							ExtentionList.clearInstance();
							DatabaseHelper.closeDatabaseHelper();
						}
					});	
					builder.create().show();
				}
			};
			button_logout.setOnClickListener(onClickListener);
		}

		//修改我的设置信息
		private void updateSettingInfo(){
			//update the head ico;
			ImageView imgHeadIco = findViewById(R.id.imageView_headico);
			MessageListHelper.showHeadico(imgHeadIco, UserType.Wo, false);
			//设置昵称
			TextView tvNickName = findViewById(R.id.textView_nickname);
			TextView tvVIP = findViewById(R.id.textView_vip);
			
			tvNickName.setText(UserPrefs.getString("user_nickname",""));
			// This runs on every resume. The off branch therefore also removes the VIP icon that
			// an earlier resume may have set.
			if(!UserPrefs.getBoolean("couple_vip",false)){
				tvVIP.setText(R.string.setting_vip_off);
				tvVIP.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
			}else{
				try{//vip到期时间格式化显示
					SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
					// The expiry is stored as a string of epoch milliseconds, which is formatted
					// as year-month-day and followed by the "on" text, with the VIP icon drawn at
					// the left. A missing or non-numeric value makes parseLong throw, and the
					// empty catch then leaves the label as it was.
					Date d = new Date(Long.parseLong(UserPrefs.getString("couple_vip_expire","")));
					String str =sdf.format(d);
					tvVIP.setText(new StringBuilder(String.valueOf(str)).append(getResources().getString(R.string.setting_vip_on)).toString());
					// 设置图片圖片
					tvVIP.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.setting_vip),null,null,null);
				}catch(Exception e){
					
				}
			}
			
	        // Called from here so the badges are recomputed on each resume, together with the
	        // profile fields above.
	        onProfileUpdate();
		}

		@Override
		protected void onResume() {
			super.onResume();
			
			// Runs in onResume rather than onCreate, so changes made in the account or purchase
			// screens show up when the user comes back to this menu.
			updateSettingInfo();
			//refresh TopBar
			topBarView.refreshTopBar();
		}
		
		//传送activity及反向动画
		public void toTheActivity(Class<?> className){
			Intent intent = new Intent();
			intent.setClass(SettingActivity.this, className);
			startActivity(intent);
			// Every navigation from this menu uses the same push-left transition, and no extras
			// are put on the intent.
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
		
		@Override
		protected void onProfileUpdate() {
			super.onProfileUpdate();
			// Both flags default to false, so a key that was never written shows no badge.
			layoutFeedback.setNewView(UserPrefs.getBoolean("new_feedback_reply", false));
			layoutAnnouncement.setNewView(UserPrefs.getBoolean("has_news", false));
		}
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The back key closes the screen with the push-down pair, matching the top-bar button.
			// The event is then still passed to super instead of being consumed.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
			      finish();
			      overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
			}
			return super.onKeyDown(keyCode, event);
		}
}
