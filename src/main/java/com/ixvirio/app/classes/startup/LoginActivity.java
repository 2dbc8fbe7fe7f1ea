/*
 * Runs the login screen, which pre-fills the last account that logged in successfully. The login
 * button works in two steps that depend on which field has focus: first it checks the email or id,
 * then it checks the password and calls login. login hides the keyboard, sends the credentials
 * through HttpHelper and, on success, stores the token, the login flag and the account in
 * AppSettings. One second later it starts SocketManager and requests messages. The forgot-password
 * link opens ForgotPasswordActivity for a result, and RESULT_OK from it shows dialog 0 from
 * onCreateDialog.
 */
package com.ixvirio.app.classes.startup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.relation.ConnectActivity;
import com.ixvirio.app.message.Message;
import com.ixvirio.app.message.MessageList;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.SocketManager;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.UiUtils;
import com.ixvirio.app.utils.ValidatorUtils;
import com.ixvirio.app.view.TopBarView;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends ConnectActivity {

	private TopBarView topBarView;
	private EditText editEmail;
	private EditText editPassword;
	/**
	 * Matched in onActivityResult, so only results from ForgotPasswordActivity trigger the
	 * confirmation dialog.
	 */
	private final int REQUESTCODE_FORGETPASSWORD = 1;
	private Activity activity = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initTopBarViews();
		bindListener();
		returnSystemActivityFlag = true;
	}

	private void initTopBarViews() {
		topBarView = findViewById(R.id.topbar);
		topBarView.setTitle(R.string.login_title);
		topBarView.setLeftButton(0, -1);
		topBarView.setRightButton(0, -1);

	}

	public void bindListener() {
		editEmail = findViewById(R.id.edittext_email);
		editPassword = findViewById(R.id.edittext_password);

		// The empty default means no saved account. When one exists, it fills the email field and
		// focus jumps straight to the password.
		String lastLoginAccount = AppSettings.getString("Last_login_account", "");
		if (!"".equals(lastLoginAccount)) {
			editEmail = findViewById(R.id.edittext_email);
			editEmail.setText(lastLoginAccount);
			editPassword.requestFocus();
		}

		// 忘记密码连接
		TextView tvForgetPass = findViewById(R.id.textView_forget_password);
		tvForgetPass.setText(Html.fromHtml("<u>"+getResources().getString(R.string.login_forgotpass_tip)+"<u>"));
		tvForgetPass.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);

				// Started for a result, so onActivityResult learns whether the reset request
				// succeeded.
				startActivityForResult(intent, REQUESTCODE_FORGETPASSWORD);
				LoginActivity.this.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}
		});

		Button buttonBack = findViewById(R.id.button_back);

		buttonBack.setOnTouchListener(UiUtils.addPressedEffect);
		buttonBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LoginActivity.this.finish();
				overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
			}
		});

		// 登录
		Button buttonLogin = findViewById(R.id.button_login);

		buttonLogin.setOnTouchListener(UiUtils.addPressedEffect);
		buttonLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LoginActivity.this.loginAction();
			}
		});

	}

	/**
	 * The button acts on the focused field. With focus on the email and a valid value, the first
	 * press only moves focus to the password, and a second press validates the password and logs
	 * in. If neither field has focus, nothing happens.
	 */
	private void loginAction() {

		// Both values are read fresh from the views and trimmed, so surrounding spaces in the
		// password are dropped too.
		final String email = ((EditText) findViewById(R.id.edittext_email)).getText().toString().trim();
		final String password = ((EditText) findViewById(R.id.edittext_password)).getText().toString().trim();
		if (editEmail.hasFocus()) {
			ValidatorUtils.ValidationResult result = ValidatorUtils.validEmailOrId(email);
			if (!result.success) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(this).setNegativeButton("确定", null);
				dialog.setTitle(result.message).show();
			} else {
				editPassword.requestFocus();
			}

		} else if (editPassword.hasFocus()) {
			ValidatorUtils.ValidationResult result = ValidatorUtils.validPassword(password);
			if (!result.success) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(this).setNegativeButton("确定", null);
				dialog.setTitle(result.message).show();
			} else {
				login(email, password);
			}
		}
	}

	public void login(final String email, final String password) {

		// 收起虚拟键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard for both fields, since either one may own it.
		imm.hideSoftInputFromWindow(findViewById(R.id.edittext_email).getWindowToken(), 0);
		imm.hideSoftInputFromWindow(findViewById(R.id.edittext_password).getWindowToken(),
				0);

		HttpHelper loginNetpHelper = new HttpHelper(new NetResponse() {
			// Created in start and dismissed by success or error, so start has to run before
			// either of them.
			private ProgressDialog pd = null;

			@Override
			public void success(JSONObject respose) throws JSONException {
				if (respose.getBoolean("success")) {
					// These values persist the session. Last_login_account is read back by
					// bindListener the next time this screen opens.
					AppSettings.setString("token", respose.getString("token"));
					AppSettings.setBoolean("is_logined", true);
					AppSettings.setString("Last_login_account", email);
					UserPrefs.loadShareSDK(LoginActivity.this);

					MobclickAgent.onEvent(LoginActivity.this, "LoginSuccess");

					// 延时1000
					Handler handler = new Handler();
					// The handler is bound to the calling thread's looper, and its runnable starts
					// the socket and fetches messages 1000 ms after the reply.
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							SocketManager.getInstance().start();
							getMessage();
						}
					}, 1000);

				} else {
					AlertDialog.Builder dialog = new AlertDialog.Builder(LoginActivity.this).setNegativeButton("确定",
							null);
					dialog.setTitle(respose.getString("msg")).show();
					MobclickAgent.onEvent(LoginActivity.this, "LoginFailure");
				}

				// Runs after both branches, so the progress dialog closes whether the login
				// succeeded or failed.
				pd.dismiss();
			}

			@Override
			public void start() {
				// Indeterminate and not cancelable, so the user cannot dismiss it while the
				// request is in progress.
				pd = ProgressDialog.show(LoginActivity.this, "", "登录中...", true, false);
				pd.setCancelable(false);
			}

			@Override
			public void error() {
				pd.dismiss();
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage("你的网络似乎有问题");
				builder.setPositiveButton("确定", null);
				builder.create().show();
				MobclickAgent.onEvent(LoginActivity.this, "LoginFailure");
			}

		});

		loginNetpHelper.login(email, password);

	}

	/**
	 * Every id returns the same confirmation dialog. Only showDialog(0) in onActivityResult
	 * requests it.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("提交成功，请查收邮件");
		builder.setPositiveButton("确定", null);
		return builder.create();
	}

	@Override
	protected void onResume() {
		super.onResume();
		topBarView.refreshTopBar();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Both conditions must hold. Backing out of ForgotPasswordActivity gives no RESULT_OK, so
		// no dialog appears.
		if (requestCode == REQUESTCODE_FORGETPASSWORD && resultCode == RESULT_OK) {
			showDialog(0);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
		}
		return super.onKeyDown(keyCode, event);
	}

	private void getMessage() {
		// Calls MessageList with the arguments 0 and 20. Every callback is empty, so this screen
		// ignores the outcome.
		MessageList.getInstance().get(0, 20, new Message.MessageListener() {

			@Override
			public void success() {

			}

			@Override
			public void start() {

			}

			@Override
			public void error() {

			}
		});
	}

}
