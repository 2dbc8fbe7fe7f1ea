/*
 * Shows the screen for a partner's request to dissolve the connection: the partner's ID, email and
 * avatar come from UserPrefs, and two buttons answer the request. Accept sends
 * HttpHelper.releaseConfirm and reject sends HttpHelper.releaseReject, each through its own
 * NetResponse callback. In each callback, start opens a progress dialog that success or error
 * later dismisses. A refused response shows the server's message in a dialog. ConnectActivity
 * routes here when the stored connect status is 7, and its routing runs inside super.onCreate
 * before this layout is set.
 */
package com.ixvirio.app.classes.relation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.utils.UiUtils;
import com.ixvirio.app.utils.IxvirioFun;
import com.ixvirio.app.view.TopBarView;

import org.json.JSONException;
import org.json.JSONObject;

public class BrokeUpActivity extends ConnectActivity {
	private TopBarView topBarView;
    
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		
        setContentView(R.layout.activity_brokeup);
		
		initTopBarViews();
		
		initView();
		bindListener();
	}
	
	private void initTopBarViews() {
		topBarView = findViewById(R.id.topbar);
		topBarView.setTitle(R.string.brokeup_title);
		// The top bar gets a title only; both side buttons are configured with the same 0 and -1
		// arguments.
		topBarView.setLeftButton(0, -1);
		topBarView.setRightButton(0, -1);
	}

	/**
	 * 按键监听
	 * @param keyCode 按键标识
	 * @param event 事件对象
	 * @return 是否已处理按键事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Does not call super.onKeyDown and returns false for every key code, back included.
    	switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (event.getRepeatCount() == 0) {
				}
				break;	
		}

		return false;
	}
	
	/** View初始化 */
	public void initView() {
		showLoverInfo();
		showLoverHeadico();
	}
	
	/**
	 * 显示恋爱的人信息
	 */
	public void showLoverInfo() {
		TextView textViewLoverinfo = findViewById(R.id.textViewLoverinfo);
		// Missing preferences fall back to -1 for the ID and an empty string for the email, so the
		// text still formats, e.g. with -1 and "".
		int loverID = UserPrefs.getInt("lover_id", -1);
		String loverEmail = UserPrefs.getString("lover_email", "");
		// The connect2_userinfo format is filled with the ID first and the email second, and the
		// result goes through IxvirioFun.ToDBC before display.
		String loverInfoString = String.format(getString(R.string.connect2_userinfo), loverID, loverEmail);
		textViewLoverinfo.setText(IxvirioFun.ToDBC(loverInfoString));
	}
	
	/**
	 * 显示对方头像
	 */
	public void showLoverHeadico() {
		// The stored avatar key gets the "!avatar1" suffix before Ixvirio.getImageURL turns it
		// into a URL; ImageUtils also receives avatar_default as the fallback drawable.
		String loverHeadicoImageUrl = Ixvirio.getImageURL(UserPrefs.getString("lover_avatar", null) + "!avatar1");
		ImageView imageViewTaHeadico = findViewById(R.id.imageViewTaHeadico);
		ImageUtils.showImageWithUrl(imageViewTaHeadico, loverHeadicoImageUrl, R.drawable.avatar_default);
	}
	
	/**
	 * 事件绑定
	 */
	public void bindListener() {
		Button buttonAccept = findViewById(R.id.buttonAccept);
		// The shared UiUtils.addPressedEffect touch listener supplies the press feedback, while
		// the click listener does the work.
		buttonAccept.setOnTouchListener(UiUtils.addPressedEffect);
		buttonAccept.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 接受解除绑定
				acceptConnect();
			}
		});
		Button buttonReject = findViewById(R.id.buttonReject);
		buttonReject.setOnTouchListener(UiUtils.addPressedEffect);
		buttonReject.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 拒绝解除绑定
				rejectConnect();
			}
		});
	}
	
	/** 接受解除绑定 */
	public void acceptConnect() {
		// The pd field is shared by the callbacks: start assigns it, and success and error dismiss
		// it, so they rely on HttpHelper calling start first on this instance.
		HttpHelper connectNetpHelper = new HttpHelper(new NetResponse() {
			private ProgressDialog pd = null;

			/** 成功 */
			public void success(JSONObject respose) {
				// 关闭提示
				pd.dismiss();

				String msg;
				try {
					// Only an explicit false "success" flag produces a dialog, titled with the
					// server's "msg"; a true flag closes the progress dialog and does nothing more
					// here. A missing key throws JSONException, which is printed.
					if (!respose.getBoolean("success")) {
						msg = respose.getString("msg");
						AlertDialog.Builder builder = new AlertDialog.Builder(BrokeUpActivity.this);
						builder.setNegativeButton("确定", null);
						builder.setTitle(msg);
						builder.show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			/** 开始 */
			public void start() {
				// 显示等待提示
				pd = ProgressDialog.show(BrokeUpActivity.this, "", "发送中...", true, false);
				// show() creates the dialog non-cancelable, and this call then lets the user
				// dismiss it with back while the request is still running.
				pd.setCancelable(true);
			}

			/** 错误 */
			public void error() {
				// 显示网络错误
				Toast.makeText(BrokeUpActivity.this, "你的网络似乎有问题", Toast.LENGTH_LONG).show();
				// 关闭提示
				pd.dismiss();
			}
		});
		// Sends the request; the callbacks above report its progress and outcome.
		connectNetpHelper.releaseConfirm();
	}

	/** 拒绝解除绑定 */
	public void rejectConnect() {
		HttpHelper connectNetpHelper = new HttpHelper(new NetResponse() {
			private ProgressDialog pd = null;

			/** 成功 */
			public void success(JSONObject respose) {
				// 关闭提示
				pd.dismiss();

				String msg;
				try {
					if (!respose.getBoolean("success")) {
						msg = respose.getString("msg");
						AlertDialog.Builder builder = new AlertDialog.Builder(BrokeUpActivity.this);
						builder.setNegativeButton("确定", null);
						builder.setTitle(msg);
						builder.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			/** 开始 */
			public void start() {
				// 显示等待提示
				pd = ProgressDialog.show(BrokeUpActivity.this, "", "发送中...", true, false);
				pd.setCancelable(true);
			}

			/** 错误 */
			public void error() {
				// 显示网络错误
				Toast.makeText(BrokeUpActivity.this, "你的网络似乎有问题", Toast.LENGTH_LONG).show();
				// 关闭提示
				pd.dismiss();
			}
		});
		connectNetpHelper.releaseReject();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the top bar on every resume, including the first one after onCreate.
		topBarView.refreshTopBar();
	}
}
