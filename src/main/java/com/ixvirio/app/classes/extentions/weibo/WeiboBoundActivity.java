/*
 * Lets the user bind or unbind each of two microblog accounts and shows each one's state. Clicking
 * a row reads that account's bound flag from UserPrefs: if it is bound, a confirmation dialog runs
 * the helper's unbind and redraws the state; if not, the helper's oAuth is started with this
 * activity. onResume redraws the states each time, so a change made during oAuth shows on return.
 * The flags read here use the user_ keys, while WeiboActivity reads the lover_ keys.
 */
package com.ixvirio.app.classes.extentions.weibo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.view.TopBarView;
import com.ixvirio.app.weibo.QqWeiboHelper;
import com.ixvirio.app.weibo.SinaWeiboHelper;

/**
 * 微博绑定主界面
 */
public class WeiboBoundActivity extends BaseActivity {

	private TopBarView topBarView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weibo_bound);

		initTopBarViews();
		bindListener();
		
	}
	
	/**
	 * 初始化TopBar
	 */
	private void initTopBarViews() {
		// Back in the top bar goes to WeiboActivity through toTheActivity instead of just
		// finishing.
		topBarView = this.findViewById(R.id.topbar);
		topBarView.setTitle(R.string.weibobound_title);
		topBarView.setLeftButton(R.drawable.navbar_back, -1);
		topBarView.setLeftButtonClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toTheActivity(WeiboActivity.class);
			}
		});
	}

	@Override
	protected void onResume() {
		// Redraw on every resume so the result of an oAuth flow started from a row click shows up
		// as soon as the user returns.
		super.onResume();
		updateSettingInfo();
		topBarView.refreshTopBar();
	}

	/***
	 * 设置监听
	 */
	public void bindListener() {

		RelativeLayout layoutSina = findViewById(R.id.layout_sina);
		layoutSina.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isAvailableSinaWeibo()) {
					
					new AlertDialog.Builder(WeiboBoundActivity.this).setPositiveButton(
							R.string.weibobound_release_dialog_button_yes,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int which) {
									// Unbind first and redraw after, so the text reads the flag
									// the unbind just wrote.
									SinaWeiboHelper.getInstance().unbind();
									updateSettingInfo();
								}
							}).setNegativeButton(
							R.string.weibobound_release_dialog_button_no, null)
							.setTitle(R.string.weibobound_release_dialog_title)
							.show();
					
				} else {
					// Starts authorization with this activity; the new state is shown by
					// updateSettingInfo in onResume.
					SinaWeiboHelper.getInstance().oAuth(WeiboBoundActivity.this);
				}
			}
		});
		
		RelativeLayout layoutTencent = findViewById(R.id.layout_tencent);
		layoutTencent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isAvailableTencentWeibo()) {
					new AlertDialog.Builder(WeiboBoundActivity.this).setPositiveButton(
							R.string.weibobound_release_dialog_button_yes,
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog, int which) {
									QqWeiboHelper.getInstance().unbind();
									updateSettingInfo();
								}
							}).setNegativeButton(
							R.string.weibobound_release_dialog_button_no, null)
							.setTitle(R.string.weibobound_release_dialog_title)
							.show();
				}else{
					QqWeiboHelper.getInstance().oAuth(WeiboBoundActivity.this);
				}
			}
		});	
	
	}

	/**
	 * 更新设置界面，主要是显示数据的改变
	 */
	private void updateSettingInfo() {

		TextView tvSinaWeiStatus = findViewById(R.id.textView_sina_status);
		TextView tvTencentWeiStatus = findViewById(R.id.textView_tt_status);
		
		// 设置状态显示
		tvSinaWeiStatus.setTextColor((isAvailableSinaWeibo()) ? Color.BLACK	: Color.RED);
		tvTencentWeiStatus.setTextColor((isAvailableTencentWeibo()) ? Color.BLACK	: Color.RED);
		tvSinaWeiStatus.setText(isAvailableSinaWeibo() ? R.string.weibobound_state_on : R.string.weibobound_state_off);
		tvTencentWeiStatus.setText(isAvailableTencentWeibo() ? R.string.weibobound_state_on	: R.string.weibobound_state_off);
		onProfileUpdate();
		
	}
	
	private boolean isAvailableSinaWeibo(){
		return UserPrefs.getBoolean("user_sina_isbound", false);
	}
	private boolean isAvailableTencentWeibo(){
		return UserPrefs.getBoolean("user_qq_isbound", false);
	}
	
	/**
	 * Common method for alter the activity to another one with new intent.
	 * @param className
	 */
	private void toTheActivity(Class<?> className) {
		Intent intent = new Intent();
		// With FLAG_ACTIVITY_CLEAR_TOP an existing WeiboActivity in the task is brought forward
		// and the activities above it, this one included, are closed, instead of another copy
		// being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(this, className);
		startActivity(intent);
		this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the slide animation, but the superclass still receives the event and
		// its result is returned.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
