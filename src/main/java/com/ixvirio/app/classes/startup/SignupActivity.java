/*
 * Second-to-last signup input screen: it collects an email, a password and a repeated password,
 * and checks them step by step as the user presses Next. Focus decides the path. While the email
 * or the first password field has focus, only that field is checked, and focus moves on when it
 * passes. Any other focus state runs the full check and then a confirmation dialog, which hands
 * email and password to SignupAvatarActivity as extras. The static instance lets that later screen
 * close this one through finished() once signup completes.
 */
package com.ixvirio.app.classes.startup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.utils.UiUtils;
import com.ixvirio.app.utils.ValidatorUtils;
import com.ixvirio.app.view.TopBarView;

public class SignupActivity extends BaseActivity {

	private EditText editEmail;
	private EditText editPassword;
	private EditText editPasswordAgain;
	
	private Button buttonBack;
	private Button buttonNext;
	
	private TopBarView topBarView;
	
	/**
	 * Assigned on every onCreate, so it refers to the most recently created SignupActivity.
	 */
	private static SignupActivity instance = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signup);
		instance = this;
		
		initTopBarViews();
		bindListener();
		
		returnSystemActivityFlag = true;
	};
	
	/**
	 * Closes the held instance if there is one. Exceptions from finish() are printed and
	 * swallowed, so callers need no guard. SignupAvatarActivity.toConnect calls this so both
	 * signup screens leave the stack together.
	 */
	public static void finished() {
		if (instance != null) {
			try {
				instance.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void initTopBarViews() {
		topBarView = findViewById(R.id.topbar);
		topBarView.setTitle(R.string.signup_title);
		topBarView.setLeftButton(0, -1);
		topBarView.setRightButton(0, -1);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		topBarView.refreshTopBar();
	}
	
	/**
	 * Must run after setContentView in onCreate, because every view here is looked up by id in the
	 * inflated layout.
	 */
	public void bindListener() {
		
		editEmail = findViewById(R.id.edittext_email);
		editPassword = findViewById(R.id.edittext_password);
		editPasswordAgain = findViewById(R.id.edittext_password_again);
		
		buttonBack = findViewById(R.id.button_back);
		buttonBack.setOnTouchListener(UiUtils.addPressedEffect);
		buttonBack.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				// Called right after finish() so the exit uses the slide-down pair, mirroring the
				// slide-up entry used by StartUpActivity.
				overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
			}
		});
		
		buttonNext = findViewById(R.id.button_next);
		buttonNext.setOnTouchListener(UiUtils.addPressedEffect);
		buttonNext.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				nextAction();
			}
		});
		
	}
	
	private void nextAction() {
		
		String email = editEmail.getText().toString().trim().replace(" ", "");
		String password = editPassword.getText().toString().trim();
		String passwordAgain = editPasswordAgain.getText().toString().trim();

		
		// Email focused: only the email is validated, and a pass just moves focus to the password,
		// so Next acts as a step through the fields.
		if (editEmail.hasFocus()) {
			
			ValidatorUtils.ValidationResult emailValidation = ValidatorUtils.validEmail(email);
			
			if (!emailValidation.success) {
				new AlertDialog.Builder(this).setNegativeButton("确定", null).setTitle(emailValidation.message).show();
			} else {
				editPassword.requestFocus();
			}
			
		} else if (editPassword.hasFocus()) {
			
			ValidatorUtils.ValidationResult passwordValidation = ValidatorUtils.validPassword(password);
			
			if (!passwordValidation.success) {
				new AlertDialog.Builder(this).setNegativeButton("确定", null).setTitle(passwordValidation.message).show();
			} else {
				editPasswordAgain.requestFocus();
			}
			
		} else {
			
			// Reached when neither of the first two fields is focused, which includes the repeat
			// field and no focus at all. With the repeat field focused, a mismatch is reported
			// first, before any email error.
			if (editPasswordAgain.hasFocus()) {
				
				ValidatorUtils.ValidationResult passwordValidation = ValidatorUtils.validPassword(password, passwordAgain);
				
				if (!passwordValidation.success) {
					new AlertDialog.Builder(this).setNegativeButton("确定", null).setTitle(passwordValidation.message).show();
					return;
				}
			}	
			
			// The full check runs email, then password, then match, and stops at the first failure
			// with a dialog titled by the validator's message.
			ValidatorUtils.ValidationResult emailValidation = ValidatorUtils.validEmail(email);
			if (!emailValidation.success) {
				new AlertDialog.Builder(this).setNegativeButton("确定", null).setTitle(emailValidation.message).show();
				return ;
			}
			
			ValidatorUtils.ValidationResult passwordValidation = ValidatorUtils.validPassword(password);
			if (!passwordValidation.success) {
				new AlertDialog.Builder(this).setNegativeButton("确定", null).setTitle(passwordValidation.message).show();
				return ;
			}
			
			// The match is checked again because the earlier match check runs only when the repeat
			// field has focus.
			ValidatorUtils.ValidationResult passwordValidationAgain = ValidatorUtils.validPassword(password, passwordAgain);
			if (!passwordValidationAgain.success) {
				new AlertDialog.Builder(this).setNegativeButton("确定", null).setTitle(passwordValidationAgain.message).show();
				return ;
			}
			
			showConfirmDialog(email, password);
		}
		
	}
	
	/**
	 * Cancel only closes the dialog. Confirm opens the avatar step with extras under "email" and
	 * "password", the keys SignupAvatarActivity reads. This screen is not finished, so Back from
	 * the avatar step returns here.
	 */
	private void showConfirmDialog(final String email, final String password) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(SignupActivity.this);
		builder.setMessage(email + "正确无误？");
		builder.setNegativeButton("取消", null);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(SignupActivity.this, SignupAvatarActivity.class);
				Bundle args = new Bundle();
				args.putString("email", email);
				args.putString("password", password);
				intent.putExtras(args);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		builder.create().show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the slide-down animation and still passes the event to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
		}
		return super.onKeyDown(keyCode, event);
	}
}
