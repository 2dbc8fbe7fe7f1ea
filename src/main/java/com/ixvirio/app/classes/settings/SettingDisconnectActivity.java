/*
 * Screen that lets the user end a relationship in one of two ways, or revoke a pending end, with
 * each request guarded by a password typed into a dialog. Two buttons call showDialog with
 * NORMAL_BREAK or ONECLICK_BREAK, and the dialog's confirm button sends the trimmed password
 * through HttpHelper.release or forceRelease. The revoke button calls revokeDisconnectRequest,
 * which sends HttpHelper.releaseCancel. All three requests share one ProgressDialog, shown in the
 * NetResponse start callback and dismissed in success or error. onProfileUpdate reads connect
 * statuses from UserPrefs to choose the visible layout or jump to BrokeUpActivity; it runs at
 * creation and again after a forced release.
 */
package com.ixvirio.app.classes.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.classes.home.HomeActivity;
import com.ixvirio.app.classes.relation.BrokeUpActivity;
import com.ixvirio.app.classes.startup.StartUpActivity;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.UiUtils;
import com.ixvirio.app.view.TopBarView;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingDisconnectActivity extends BaseActivity {

	// 对话框类型常量
	private final static int NORMAL_BREAK = 0; // 正常分手对话框
	/**
	 * Both values serve as dialog ids for showDialog; onCreateDialog sends NORMAL_BREAK to
	 * releaseRelationship and any other id to forceRelationship.
	 */
	private final static int ONECLICK_BREAK = 1; // 残忍分手对话框

	private TopBarView topBarView;
	private View disconnectLayout; // 分手布局
	/**
	 * Stays null until onProfileUpdate first sees lover status 7, so the revoke button and its
	 * listener only exist after that.
	 */
	private View inDisconnectLayout; // 分手中状态布局（阔以撤销）
	/**
	 * Created once in bindListener and reused by every request on this screen; it is cancelable,
	 * so the back key can close it while a request is pending.
	 */
	private ProgressDialog progressDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classes_setting_disconnectactivity);

		// bindListener must run before onProfileUpdate, which changes the visibility of
		// disconnectLayout and needs it already found.
		bindListener();
		initTopBarViews();
		onProfileUpdate();
	}

	private void initTopBarViews() {
		topBarView = findViewById(R.id.topbar);
		topBarView.setTitle(R.string.half_button_release);
		topBarView.setLeftButton(R.drawable.navbar_back, -1);
		topBarView.setLeftButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back arrow opens SettingTheOtherActivity through toTheActivity instead of
				// finishing, unlike the back key in onKeyDown.
				toTheActivity(SettingTheOtherActivity.class);
			}
		});
	}

	public void bindListener() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在发送请求...");
		progressDialog.setCancelable(true);
		disconnectLayout = findViewById(R.id.disconnectLayout);
		Button buttonDisconnect = findViewById(R.id.button_disconnect);
		buttonDisconnect.setOnTouchListener(UiUtils.addPressedEffect);
		buttonDisconnect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(NORMAL_BREAK);
			}
		});

		Button buttonDisconnect2 = findViewById(R.id.button_disconnect2);
		buttonDisconnect2.setOnTouchListener(UiUtils.addPressedEffect);
		buttonDisconnect2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(ONECLICK_BREAK);
			}
		});
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		LayoutInflater factory = LayoutInflater.from(this);
		final View textEntryView = factory.inflate(R.layout.settingdisconnect_dialog_text_entry, null);
		final EditText editTextPass = textEntryView.findViewById(R.id.editText_settingdisconnect_dialog_pass);
		return new AlertDialog.Builder(this).setTitle("请输入登录密码").setView(textEntryView)
				.setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// 半程分手
						if (id == NORMAL_BREAK) {
							releaseRelationship(editTextPass.getText().toString().trim());
							// 一铲必刀
						} else {
							forceRelationship(editTextPass.getText().toString().trim());
						}

						// Clears the field because the same dialog instance comes back on the next
						// showDialog with this id; the cancel button leaves any typed text in
						// place.
						editTextPass.setText("");
					}
				}).create();
	}

	/**
	 * 半程分手
	 * 
	 * @param password
	 */
	private void releaseRelationship(final String password) {

		HttpHelper httpHelper = new HttpHelper(new NetResponse() {

			@Override
			public void start() {
				progressDialog.setMessage("正在发送请求...");
				if (!progressDialog.isShowing()) {
					progressDialog.show();
				}
			}

			@Override
			public void success(JSONObject respose) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				try {

					// A reply whose success flag is true changes nothing on this screen; only a
					// false flag shows the server's msg text.
					if (!respose.getBoolean("success")) {
						Toast.makeText(SettingDisconnectActivity.this, respose.getString("msg"),
								Toast.LENGTH_LONG).show();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void error() {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

			}
		});

		httpHelper.release(password);
	}

	/**
	 * 一铲必刀
	 * 
	 * @param password
	 */
	private void forceRelationship(String password) {

		HttpHelper httpHelper = new HttpHelper(new NetResponse() {

			@Override
			public void start() {
				progressDialog.setMessage("正在发送请求...");
				if (!progressDialog.isShowing()) {
					progressDialog.show();
				}
			}

			@Override
			public void success(JSONObject respose) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				try {
					if (!respose.getBoolean("success")) 
					{
						Toast.makeText(SettingDisconnectActivity.this, respose.getString("msg"),Toast.LENGTH_LONG).show();
						return;
					}
					
					// After a successful forced release, user_connect_status 6 opens
					// StartUpActivity and finishes both this screen and the HomeActivity instance;
					// any other value, including the -1 default, re-runs onProfileUpdate.
					int userConnectStatus = UserPrefs.getInt("user_connect_status", -1);
					boolean isDisconnect = (userConnectStatus == 6);
					if(isDisconnect)
					{
						toTheActivity(StartUpActivity.class);
						finish();
						HomeActivity.getInstance().finish();
					} else {
						onProfileUpdate();
					}
				} catch (Exception e) {
				}

			}

			@Override
			public void error() {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				Toast.makeText(SettingDisconnectActivity.this, "解除关系失败", Toast.LENGTH_LONG).show();
			}
		});
		
		httpHelper.forceRelease(password);
	}

	@Override
	protected void onResume() {
		super.onResume();
		topBarView.refreshTopBar();
	}

	
	
	@Override
	protected void onProfileUpdate() {
		super.onProfileUpdate();
			// Lover status 7 swaps the normal layout for the pending layout, which holds the
			// revoke button; any other value leaves both layouts as they are.
			int loverStatus = UserPrefs.getInt("lover_connect_status", -1);
			boolean isInDisconnect = (loverStatus == 7);
			if(isInDisconnect)
			{
				// The pending layout and its button are looked up only once and kept in the field,
				// so later profile updates reuse them.
				if (null == inDisconnectLayout)
				{
					inDisconnectLayout = findViewById(R.id.inDisconnectingLayout);

					Button cancelBtn = findViewById(R.id.button_disconnect_revoke);
					cancelBtn.setOnTouchListener(UiUtils.addPressedEffect);
					cancelBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							revokeDisconnectRequest();
						}
					});
				}
				
				inDisconnectLayout.setVisibility(View.VISIBLE);
				disconnectLayout.setVisibility(View.GONE);
			}
		
			
			// User status 7 opens BrokeUpActivity with a push-up animation; this check runs
			// whether or not the lover branch above matched.
			int userStatus = UserPrefs.getInt("user_connect_status", -1);
			boolean isDisconnect = (userStatus == 7);
			if(isDisconnect)
			{
					Intent intent = new Intent(this, BrokeUpActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}
	
	}
	
	// 撤销分手
	private void revokeDisconnectRequest() {
			
		HttpHelper helper = new HttpHelper(new NetResponse() {
			
			@Override
			public void success(JSONObject respose) {
				
				if(progressDialog != null && progressDialog.isShowing())
				{
					progressDialog.dismiss();
				}
				
				try {
					if(!respose.getBoolean("success")){
						Toast.makeText(SettingDisconnectActivity.this, respose.getString("msg"), Toast.LENGTH_LONG).show();
						return;
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Reached when the success flag is true, and also when reading it throws
				// JSONException, because that catch only logs.
				Toast.makeText(SettingDisconnectActivity.this, "回收成功", Toast.LENGTH_LONG).show();
				
				// inDisconnectLayout is set here, because the revoke button that leads to this
				// call exists only after onProfileUpdate found the layout.
				inDisconnectLayout.setVisibility(View.GONE);
				disconnectLayout.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void start() {
				// Unlike the other two requests, this one replaces the message only when the
				// dialog is not already on screen.
				if(progressDialog != null && !progressDialog.isShowing())
				{
					progressDialog.setMessage("正在发送您的请求...");
					progressDialog.show();
				}
				
			}
			
			@Override
			public void error() {
				if(progressDialog != null && progressDialog.isShowing())
				{
					progressDialog.dismiss();
				}
			
			}
		});
		
		helper.releaseCancel();

	}

	private void toTheActivity(Class<?> className) {
		Intent intent = new Intent();
		// setFlags first replaces any flags, and the rest are then added. CLEAR_TOP removes
		// activities above an existing instance of the target, and NO_HISTORY keeps the target off
		// the back stack once the user leaves it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		intent.setClass(this, className);
		startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the right-slide animation and still passes the event on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return super.onKeyDown(keyCode, event);
	}
}
