/*
 * Final signup step: it takes the email and password from the previous screen's extras, lets the
 * user pick an avatar image, and sends the signup request on Done. A successful response stores
 * the token, the account and the logged-in flag. After one second it either uploads the picked
 * image or skips the upload, and every outcome ends in toConnect, which opens FindLoverActivity
 * and closes both signup screens. The static progress dialog is shared between the signup
 * callbacks and the upload callbacks.
 */
package com.ixvirio.app.classes.startup;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.classes.common.image.ImagePicker;
import com.ixvirio.app.classes.relation.FindLoverActivity;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.ImageUploader;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.utils.UiUtils;
import com.ixvirio.app.view.TopBarView;

import org.json.JSONObject;

public class SignupAvatarActivity extends BaseActivity {

	/**
	 * Shared dialog. It is created by signup's start() and dismissed by UploadHeadico, so
	 * the upload must only follow a signup request.
	 */
	private static ProgressDialog pd = null;
	private TopBarView topBarView;
	/**
	 * Stays empty only when the intent carries no extras. With a bundle that lacks a key,
	 * Bundle.getString gives null instead.
	 */
	private String emailString = "";
	private String passwordString = "";
	
	/**
	 * Null means no picture was picked, and UploadHeadico then skips the upload. Being static, the
	 * path outlives this instance, so toConnect() clears it once signup moves on.
	 */
	private static String avatarPath = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_signup_avatar);
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			emailString = bundle.getString("email");
			passwordString = bundle.getString("password");
		}
		
		initViews();
		returnSystemActivityFlag = true;
	}
	
	private void initTopBarViews() {
		topBarView = findViewById(R.id.topbar);
		topBarView.setTitle(R.string.signupavatar_title);
		topBarView.setLeftButton(0, -1);
		topBarView.setRightButton(0, -1);
	}
	
	private void initViews() {
		initTopBarViews();
		
		ImageView imageButton_setheadico = findViewById(R.id.imageButton_setheadico);

		imageButton_setheadico.setOnClickListener(
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// A new picker is built on each tap. Its callback stores the chosen path
						// in the static avatarPath, which UploadHeadico later reads.
						ImagePicker ip = new ImagePicker(SignupAvatarActivity.this);
						ip.setonPickedLinstener(new ImagePicker.onPickedListener() {
							@Override
							public void onPicked(String filePath) {
					
								avatarPath = filePath;
								
								ImageView headicoImageView = findViewById(R.id.imageButton_setheadico);
								
								headicoImageView.layout(0, 0, headicoImageView.getMeasuredWidth() - 6,
										headicoImageView.getMeasuredHeight() - 7);
								headicoImageView.setImageURI(Uri.parse(filePath));
								// Rounds the displayed picture using a radius of 200.
								ImageUtils.setRoundedCornerImageView(headicoImageView, 200f);
							}

							@Override
							public void onCancel() {
							}
						});
						ip.setCropAble(640, 640);
						ip.startWithChooser(getString(R.string.personsetting_item_title));
					}
				});

		Button buttonBack = findViewById(R.id.button_back);
		buttonBack.setOnTouchListener(UiUtils.addPressedEffect);
		buttonBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
		
		Button buttonDone = findViewById(R.id.button_done);
		buttonDone.setOnTouchListener(UiUtils.addPressedEffect);
		buttonDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				signup(emailString,passwordString);
			}
		});
	}
	
    /**
     * Every branch dismisses pd and calls toConnect: no picture, upload success, upload failure
     * and upload error alike. A failed avatar upload therefore never blocks entering the app. pd
     * must already exist, so this is only called from the signup success path.
     */
    public void UploadHeadico(){
    	if (avatarPath == null){
    		pd.dismiss();
    		toConnect();
    		return;
    	}
    	
    	ImageUploader iu = new ImageUploader(new ImageUploader.UploadResponse(){

			@Override
			public void success(JSONObject respose) {
				pd.dismiss();
				toConnect();
			}

			@Override
			public void start() {
				
			}

			@Override
			public void faild(JSONObject respose) {
				pd.dismiss();
				toConnect();
			}

			@Override
			public void error() {
				pd.dismiss();
				toConnect();
			}
    		
    	});
    	
    	iu.uploadAvatar(avatarPath);
    }
    
	
	/**
	 * Starts FindLoverActivity in a new task, then finishes this screen and SignupActivity. It
	 * clears avatarPath last so a later signup starts with no picture.
	 */
	private void toConnect(){
    	Intent intent = new Intent(SignupAvatarActivity.this, FindLoverActivity.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		finish();
		SignupActivity.finished();
		avatarPath = null;
    }
	
	
	/**
	 * The password is only forwarded to HttpHelper.signup here and is not stored. start() creates
	 * pd, which each later branch dismisses.
	 */
	public void signup(final String email, String password){
		HttpHelper signupNetHelper = new HttpHelper(new NetResponse() {
			
			@Override
			public void success(JSONObject jSON) {
				try {
					// A false "success" shows the server's "msg" and dismisses the dialog, and
					// nothing is saved. JSON errors such as a missing key are printed and
					// swallowed.
					if(jSON.getBoolean("success")){
						MobclickAgent.onEvent(SignupAvatarActivity.this, "RegisterSuccess");
						AppSettings.setString("token", jSON.getString("token"));
						AppSettings.setString("Last_login_account", email);
						AppSettings.setBoolean("is_logined", true);
						// The upload is posted 1000 ms later through a Handler created inside this
						// callback.
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								UploadHeadico();
							}
						}, 1000);
					}else{
						new AlertDialog.Builder(SignupAvatarActivity.this).setNegativeButton("确定", null).setTitle(jSON.getString("msg")).show();
						pd.dismiss();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void start() {
				// Shown indeterminate and not cancelable, then made cancelable right away, so Back
				// can close it.
				pd = ProgressDialog.show(SignupAvatarActivity.this, "", "注册中...",true,false);
				pd.setCancelable(true);
			}
			
			@Override
			public void error() {
				// Network failure shows a long toast, dismisses the dialog and logs the failure
				// analytics event. The user stays on this screen and can press Done again.
				Toast.makeText(SignupAvatarActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
				pd.dismiss();
				MobclickAgent.onEvent(SignupAvatarActivity.this, "RegisterFailure");
			}
		});
		signupNetHelper.signup(email,password);
	}
	
}
