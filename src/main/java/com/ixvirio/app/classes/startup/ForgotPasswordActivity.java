/*
 * Runs the screen where a user asks for a password reset by email. The commit button validates the
 * trimmed email with ValidatorUtils and, if it passes, hands it to HttpHelper.findPassword. The
 * NetResponse callbacks share one progress dialog: start shows it, and success and error dismiss
 * it. A reply with success true returns RESULT_OK to the caller and closes the screen; any other
 * reply shows the server's msg text in an alert. bindListener must run before any click, because
 * it creates the dialog the callbacks use.
 */
package com.ixvirio.app.classes.startup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.utils.UiUtils;
import com.ixvirio.app.utils.ValidatorUtils;
import com.ixvirio.app.view.TopBarView;

import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseActivity {

	private TopBarView topBarView;

	private EditText editText;

	/**
	 * Alias for this activity, used inside the anonymous listener and network callbacks, where
	 * this would mean the inner object.
	 */
	private Activity activity = this;

	/**
	 * Stays null until bindListener builds it in onCreate; the network callbacks use it
	 * afterwards.
	 */
	private ProgressDialog dialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classes_setting_forgotpasswordactivity);
		initTopBarViews();
		bindListener();
		returnSystemActivityFlag = true;
	}

	private void initTopBarViews() {
		topBarView = findViewById(R.id.topbar);
		topBarView.setTitle(R.string.forgotpassword_title);
		topBarView.setLeftButton(0, -1);
		topBarView.setRightButton(0, -1);

	}

	private void bindListener() {
		editText = findViewById(R.id.edittext_email);
		Button btnBack = findViewById(R.id.button_back);

		btnBack.setOnTouchListener(UiUtils.addPressedEffect);
		btnBack.setOnClickListener(listener);

		Button btnCommit = findViewById(R.id.button_commit);

		btnCommit.setOnTouchListener(UiUtils.addPressedEffect);
		btnCommit.setOnClickListener(listener);

		// Built once here and reused for every submission, so repeated commits show the same
		// dialog instance.
		dialog = new ProgressDialog(this);
		dialog.setMessage("正在发送...");
	}

	/**
	 * One listener serves both buttons and dispatches on the clicked view's id.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.button_back:
				activity.finish();
				overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
				break;
			case R.id.button_commit:
				String email = editText.getText().toString().trim();
				ValidatorUtils.ValidationResult result = ValidatorUtils.validEmail(email);
				// On invalid input, the validator's message becomes the alert title and break
				// skips commit, so no request is sent.
				if (!result.success) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(ForgotPasswordActivity.this).setNegativeButton(
							"确定", null);
					dialog.setTitle(result.message).show();
					break;
				}
				commit(email);
				break;
			default:
				break;
			}

		}
	};

	private void commit(String email) {
		final HttpHelper helper = new HttpHelper(new NetResponse() {

			@Override
			public void success(JSONObject respose) {
				// The check lets dismiss run only when the dialog is actually showing.
				if (dialog.isShowing())
					dialog.dismiss();
				try {
					// A true success flag returns RESULT_OK, which LoginActivity's
					// onActivityResult turns into its confirmation dialog.
					if (respose.getBoolean("success")) {
						setResult(RESULT_OK);
						activity.finish();
						overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
						
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setMessage(respose.getString("msg"));
						builder.setPositiveButton("确定", null);
						builder.create().show();
					}
				} catch (Exception e) {

				}
			}

			@Override
			public void start() {
				// Shows the progress dialog when the request starts; success and error are the
				// only places that hide it.
				dialog.show();
			}

			@Override
			public void error() {
				if (dialog.isShowing())
					dialog.dismiss();
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage("貌似你的网络有问题");
				builder.setPositiveButton("确定", null);
				builder.create().show();
			}
		});

		helper.findPassword(email);
	}

	@Override
	protected void onResume() {
		super.onResume();
		topBarView.refreshTopBar();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the screen with the same slide-down animation as the back button,
		// then still passes the event to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
		}
		return super.onKeyDown(keyCode, event);
	}

}
