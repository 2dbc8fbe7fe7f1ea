/*
 * Shows the screen used while no connection exists, which ConnectActivity picks for status 0, 4 or
 * 6. The user can enter a partner's email or ID, which is validated and sent with
 * HttpHelper.connect. An invite button fetches share content once, caches it, and opens the
 * ShareAllGird share screen. The top bar offers a logout with confirmation and a profile refresh.
 * When the stored status is 4, onCreate shows a rejection notice and calls HttpHelper.reconnect.
 * Each resume starts the SocketManager singleton and hides the soft keyboard, and the back key is
 * consumed.
 */
package com.ixvirio.app.classes.relation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.AbstractWeibo;

import com.baidu.mapapi.LocationListener;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.classes.relation.onekeyshare.ShareAllGird;
import com.ixvirio.app.classes.startup.StartUpActivity;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.SocketManager;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.FileUtils;
import com.ixvirio.app.utils.UiUtils;
import com.ixvirio.app.utils.ValidatorUtils;
import com.ixvirio.app.view.TopBarView;

import org.json.JSONException;
import org.json.JSONObject;

public class FindLoverActivity extends ConnectActivity {
    private TopBarView topBarView;
    private final int WAITING_REQUESTCODE = 1;
    
    @Override 
    public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		// The share SDK is initialised before any invite can open the share screen.
		AbstractWeibo.initSDK(this);
		
        setContentView(R.layout.activity_find_lover);
		
		initTopBarViews();
		
		initView();
		bindListener();

		// Runs after the views are bound, so the rejection notice appears over the finished
		// layout.
		reciveRejectConnect();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// SocketManager.start is called on every resume, not only the first one.
    	SocketManager.getInstance().start();
    	hideKeyboard();
    }
    
    private void hideKeyboard(){
    	InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// When no view has focus there is no window token to pass, so nothing is hidden.
		if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
			inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
    }
    
    LocationListener mLocationListener = null;
    private void initTopBarViews() {
    	View view = findViewById(R.id.relativeLayout_main);
    	// Taps on the background layout or the scroll view close the keyboard that the email field
    	// opened.
    	view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				hideKeyboard();
			}
		});
    	view = findViewById(R.id.findLoverScrollView);
    	view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				hideKeyboard();
			}
		});
		
    	topBarView = findViewById(R.id.topbar); 
		topBarView.setTitle(R.string.findlover_title); 
		 
		topBarView.setLeftButton(R.drawable.navbarbutton, R.string.findlover_button_logout); 
		topBarView.setLeftButtonClickListener(new View.OnClickListener() { 
		 public void onClick(View v) {  
			 AlertDialog.Builder builder = new AlertDialog.Builder(FindLoverActivity.this);
			 builder.setMessage(R.string.findlover_dialog_title);
			 builder.setNegativeButton(R.string.findlover_dialog_button_no, null);
			 builder.setPositiveButton(R.string.findlover_dialog_button_yes, new DialogInterface.OnClickListener() {
				 public void onClick(DialogInterface dialog, int which) {
					 // Logout clears the login settings first, then StartUpActivity replaces this
					 // screen.
					 AppSettings.setLogout();
					 toStartupActivity();
				 }
			 });
			 builder.create().show();
		 }
		});
		
		topBarView.setRightButton(R.drawable.navbarbutton, R.string.refresh);
		topBarView.setRightButtonClickListener(new View.OnClickListener() {
			// Each click replaces pd with a new dialog in start and dismisses it in success or
			// error. The super calls keep the base NetResponse handling of the getProfile result.
			private ProgressDialog pd = null;
			@Override
			public void onClick(View v) {
				new HttpHelper(new NetResponse() {
					@Override
					public void start() {
						super.start();
						pd = ProgressDialog.show(FindLoverActivity.this, "", getResources()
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
    
    //被拒绝之后重新走一下连接程序
    public void reciveRejectConnect(){
    	// Integer.valueOf(-1) is unboxed to the int default; only status 4 shows the rejection
    	// notice.
    	int connectStatus = UserPrefs.getInt("user_connect_status", Integer.valueOf(-1));
		if (connectStatus == 4) {
			AlertDialog.Builder builder = new AlertDialog.Builder(FindLoverActivity.this);
			builder.setNegativeButton("确定", null);
			builder.setTitle("对方拒绝你的开通请求");
			builder.show();
			
			HttpHelper connectNetpHelper = new HttpHelper();
			// This helper has no callback, so nothing on screen reports the result of reconnect.
			connectNetpHelper.reconnect();
		}
    }
    
    /**View初始化*/
    public void initView(){
    	//显示UserID
    	TextView textViewMyID = findViewById(R.id.textViewID); 
    	// Appends the ID to the view's existing label text rather than replacing it, e.g. a label
    	// "ID:" with user_id 123 gives "ID:123"; a missing user_id appends 0.
    	textViewMyID.setText(textViewMyID.getText() + String.valueOf(AppSettings.getInt("user_id", Integer.valueOf(0))));  	
	}

    /**事件绑定*/
    public void bindListener(){
    	Button buttonFind = findViewById(R.id.button_find); 
    	buttonFind.setOnTouchListener(UiUtils.addPressedEffect);
		buttonFind.setOnClickListener(new View.OnClickListener() { 
		 	public void onClick(View v) {
		 		//验证数据
		 		String loverIdentifier = ((EditText)findViewById(R.id.edittext_email)).getText().toString();
		 		// The same field accepts an email or a numeric ID; a failed check shows the
		 		// validator's message as a dialog title, and no request is sent.
		 		ValidatorUtils.ValidationResult emailValidation = ValidatorUtils.validEmailOrId(loverIdentifier);
		 		
	            if (!emailValidation.success) {
	            	AlertDialog.Builder builder = new AlertDialog.Builder(FindLoverActivity.this);
					builder.setNegativeButton("确定", null);
					builder.setTitle(emailValidation.message);
	            	builder.create().show();
	            }
	            else{
	            	connect(loverIdentifier);
	            }
		 	} 
		});
		Button singleButton= findViewById(R.id.button_single); 
		singleButton.setOnTouchListener(UiUtils.addPressedEffect);
		singleButton.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) {
				invite();
			} 
		}); 
    }

    public void toStartupActivity() {
    	Intent intent = new Intent();
		intent.setClass(this, StartUpActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		startActivity(intent);
		finish();
    }
    
    public void toHomeActivity() {
		Intent intent = new Intent();
		intent.setClass(this, HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		startActivity(intent);
		finish();
    }
    
    /**连接*/
    public void connect(String loverIdentifier){
    	//关闭键盘
    	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    	// Uses the email field's window token, so the keyboard closes even when another view has
    	// focus.
    	imm.hideSoftInputFromWindow(findViewById(R.id.edittext_email).getWindowToken(), 0);
    	
        HttpHelper connectNetpHelper = new HttpHelper(new NetResponse(){
        	private ProgressDialog pd = null;
        	/** 成功 */
			public void success(JSONObject respose) {
				// 关闭提示
				pd.dismiss();
				
				String msg = "";
				try {
					if(!respose.getBoolean("success")){
						msg = respose.getString("msg");
						AlertDialog.Builder builder = new AlertDialog.Builder(FindLoverActivity.this);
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
				pd = ProgressDialog.show(FindLoverActivity.this, "", "查找中...", true, false);
				pd.setCancelable(true);
			}
			
			/** 错误 */
	        public void error() {
	        	// 显示网络错误
	        	Toast.makeText(FindLoverActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
	        	//关闭提示  
	        	pd.dismiss();
	        }
        });
        // Sends the validated identifier; a true "success" flag closes the progress dialog and
        // shows nothing else.
        connectNetpHelper.connect(loverIdentifier);
    }

    /** 邀请 */
    JSONObject shareInfo = null;
 	private void invite() {
		// The first tap fetches the share data, stores the whole response in shareInfo and shares;
		// later taps reuse the cached object without a request.
		if (shareInfo != null) {
			try {
				inviteShare();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			new HttpHelper(new NetResponse() {
				private ProgressDialog pd;

				@Override
				public void start() {
					super.start();
					pd = ProgressDialog.show(FindLoverActivity.this, "", getString(R.string.preparing));
				}

				@Override
				public void success(JSONObject data) throws JSONException {
					super.success(data);
					pd.dismiss();

					shareInfo = data;
					// A JSONException from inviteShare leaves this method through its throws
					// clause, after the dialog has been dismissed.
					inviteShare();
				}

				@Override
				public void error() {
					super.error();
					pd.dismiss();
				}
			}).getInviteShareInfo();
		}
	}

 	/**
	 * 按键监听
	 * @param keyCode 按键标识
	 * @param event 事件对象
	 * @return 是否已处理按键事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Returning true for back consumes the key, so this screen cannot be left with back; all
    	// other keys go to the superclass.
    	switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				//禁用返回键
				return true;		
		}

		return super.onKeyDown(keyCode, event);
	}
 	
	private void inviteShare() throws JSONException {
		// Copies the bundled icon into a hidden folder on external storage; the returned path
		// serves as both the image and the thumbnail.
		String weChatIconPath = FileUtils.copyFromAssets("weChatIcon.png", Environment.getExternalStorageDirectory().getPath() + "/.com.ixvirio", "weChatIcon.png");

		Intent i = new Intent(this, ShareAllGird.class);
		// 通知栏图标
		i.putExtra("notif_icon", R.drawable.icon);
		// 通知栏标题
		i.putExtra("notif_title", getString(R.string.app_name));
		// getString throws JSONException when "title", "content", "short_content" or "image_url"
		// is missing, and the share screen is then not started.
		i.putExtra("title", shareInfo.getString("title"));// 分享标题
		i.putExtra("text", shareInfo.getString("content"));// 分享内容
		i.putExtra("wechat-text", shareInfo.getString("short_content"));// 微信显示内容
		i.putExtra("imagePath", weChatIconPath);

		i.putExtra("thumbPath", weChatIconPath);
		i.putExtra("imageUrl", shareInfo.getString("image_url"));
		i.putExtra("site", getString(R.string.app_name));
		// Both the site URL and the shared link are fixed constants and do not come from
		// shareInfo.
		i.putExtra("siteUrl", "http://app.example");
		i.putExtra("url", "http://app.example");
		i.putExtra("silent", true);
		startActivity(i);
	}
}
