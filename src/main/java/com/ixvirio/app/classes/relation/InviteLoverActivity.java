/*
 * Shows the screen used after this user has sent a connection invitation, which ConnectActivity
 * picks for status 1. It displays the invited partner's email, ID and avatar from UserPrefs. A
 * cancel button sends HttpHelper.connectCancel, and two refresh controls, one in the top bar and
 * one in the page, each request the profile with a progress dialog. In each NetResponse callback,
 * start creates the dialog that success or error dismisses, and a refused cancel shows the
 * server's message.
 */
package com.ixvirio.app.classes.relation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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

public class InviteLoverActivity extends ConnectActivity {
    private TopBarView topBarView;
    
    @Override 
    public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
        setContentView(R.layout.activity_invite_lover); 

		initTopBarViews();
		
		initView();
    } 

    /**TopBar初始化*/
    private void initTopBarViews() {
    	topBarView = findViewById(R.id.topbar); 
		topBarView.setTitle(R.string.invitelover_title);
		// The left top-bar button gets the same 0 and -1 arguments as the other relation screens;
		// the right one is a refresh button.
		topBarView.setLeftButton(0, -1);
		topBarView.setRightButton(R.drawable.navbarbutton, R.string.refresh);
		topBarView.setRightButtonClickListener(new View.OnClickListener() {
			// Every click overwrites this pd in start, so success and error close the dialog
			// opened by the latest start.
			private ProgressDialog pd = null;
			@Override
			public void onClick(View v) {
				new HttpHelper(new NetResponse() {
					@Override
					public void start() {
						super.start();
						pd = ProgressDialog.show(InviteLoverActivity.this, "", getResources()
								.getString(R.string.refreshing), true, false);
					}
					
					@Override
					public void success(JSONObject data) throws JSONException {
						super.success(data);
						pd.dismiss();
					}
					
					@Override
					public void error() {
						super.error();
						pd.dismiss();
					}
				}).getProfile();
			}
		});
	}
    
    /**View初始化*/
    public void initView(){
    	//显示恋爱的人信息
    	showLoverInfo();
		//显示对方头像
    	showLoverHeadico();
		// 撤销绑定邀请
	    Button buttonCancel= findViewById(R.id.button_cancel); 
	    buttonCancel.setOnTouchListener(UiUtils.addPressedEffect);
		buttonCancel.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) {
				cancelConnect();
			} 
		}); 
		// 刷新
		Button buttonRefresh = findViewById(R.id.button_refresh);
		// The in-page refresh repeats the top-bar refresh, with its own pd field and getProfile
		// request.
		buttonRefresh.setOnTouchListener(UiUtils.addPressedEffect);
		buttonRefresh.setOnClickListener(new View.OnClickListener() {
			private ProgressDialog pd;
			@Override
			public void onClick(View v) {
				new HttpHelper(new NetResponse() {
					@Override
					public void start() {
						super.start();
						pd = ProgressDialog.show(InviteLoverActivity.this, "", getResources()
								.getString(R.string.refreshing), true, false);
					}
					
					@Override
					public void success(JSONObject data) throws JSONException {
						super.success(data);
						pd.dismiss();
					}
					
					@Override
					public void error() {
						super.error();
						pd.dismiss();
					}
				}).getProfile();
			}
		});
    }
    
    /**
	 * 显示恋爱的人信息
	 */
	public void showLoverInfo() {
		TextView textViewLoverinfo = findViewById(R.id.textViewLoverinfo);
		// A missing ID or email falls back to -1 or an empty string.
		int loverID = UserPrefs.getInt("lover_id", -1);
		String loverEmail = UserPrefs.getString("lover_email", "");
		// The connect2_userinfo format is filled with the email first and the ID second before
		// ToDBC processes it.
		String loverInfoString = String.format(getString(R.string.connect2_userinfo), loverEmail, loverID);
		textViewLoverinfo.setText(IxvirioFun.ToDBC(loverInfoString));
	}
	
	/**
	 * 显示对方头像
	 */
	public void showLoverHeadico() {
		// The stored avatar key gets the "!avatar1" suffix before it is resolved to a URL, and
		// avatar_default is passed to ImageUtils with it.
		String loverHeadicoImageUrl = Ixvirio.getImageURL(UserPrefs.getString("lover_avatar", null) + "!avatar1");
		ImageView imageViewTaHeadico = findViewById(R.id.imageViewTaHeadico);
		ImageUtils.showImageWithUrl(imageViewTaHeadico, loverHeadicoImageUrl, R.drawable.avatar_default);
	}
    
	/** 撤销绑定邀请 */
    public void cancelConnect(){
    	HttpHelper connectNetpHelper = new HttpHelper(new NetResponse(){
        	// start assigns pd, and success and error dismiss it, so they rely on start having run
        	// first.
        	private ProgressDialog pd = null;
        	/** 成功 */
			public void success(JSONObject respose) {
				// 关闭提示
				pd.dismiss();
				
				String msg = "";
				try {
					// Only an explicit false "success" flag shows the server's "msg"; any
					// exception while reading the keys is printed and swallowed.
					if(!respose.getBoolean("success")){
						msg = respose.getString("msg");
						AlertDialog.Builder builder = new AlertDialog.Builder(InviteLoverActivity.this);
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
				pd = ProgressDialog.show(InviteLoverActivity.this, "", "发送中...", true, false);
				// show() creates the dialog non-cancelable, and this call makes it dismissable
				// with back.
				pd.setCancelable(true);
			}
			
			/** 错误 */
	        public void error() {
	        	// 显示网络错误
	        	Toast.makeText(InviteLoverActivity.this, "你的网络似乎有问题", Toast.LENGTH_LONG).show();
	        	//关闭提示  
	        	pd.dismiss();
	        }
        });
        // Sends the cancel request; a successful response only closes the progress dialog here.
        connectNetpHelper.connectCancel();
    }

    /**
	 * activity 页面路由
	 */
    public void toConnect1Activity() {
		Intent intent = new Intent();
		intent.setClass(this, FindLoverActivity.class);
		// NO_HISTORY keeps the started FindLoverActivity off the back stack once the user leaves
		// it, and this screen finishes after starting it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		startActivity(intent);
		finish();
    }

    @Override
	protected void onResume() {
		super.onResume();
		// Refreshes the top bar on every resume.
		topBarView.refreshTopBar();
	}
}
