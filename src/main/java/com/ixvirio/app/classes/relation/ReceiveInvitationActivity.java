/*
 * Shows the pending partner's email, id and avatar from UserPrefs and lets the user accept or
 * reject the connection. Accept first asks for confirmation in a dialog, while reject sends at
 * once. Both go through a fresh HttpHelper whose NetResponse callbacks show a progress dialog in
 * start() and close it in success() or error(). The top bar's right button re-fetches the profile
 * the same way. The layout must be set before any findViewById in onCreate, and topBarView set
 * there is needed again by onResume.
 */
package com.ixvirio.app.classes.relation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.utils.UiUtils;
import com.ixvirio.app.utils.IxvirioFun;
import com.ixvirio.app.view.TopBarView;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveInvitationActivity extends ConnectActivity {

	private TopBarView topBarView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receive_invitation);
		initTopBarViews();
		initView();
		bindListener();
	}

	private void initTopBarViews() {
		topBarView = findViewById(R.id.topbar);
		topBarView.setTitle(R.string.receiveinvitation_title);
		topBarView.setLeftButton(0, -1);
		topBarView.setRightButton(R.drawable.navbarbutton, R.string.refresh);

		topBarView.setRightButtonClickListener(new View.OnClickListener() {
			// Held on the listener rather than per request, so each click's start() overwrites it
			// and the matching success() or error() dismisses whichever dialog start() last
			// showed.
			private ProgressDialog pd = null;
			@Override
			public void onClick(View v) {
				HttpHelper profileNetHelper = new HttpHelper(new NetResponse() {

					@Override
					public void start() {
						super.start();
						// success() and error() dereference pd, so they rely on start() having run
						// for the same request.
						pd = ProgressDialog.show(ReceiveInvitationActivity.this,
								"",
								getResources().getString(R.string.refreshing),
								true, false);
					}

					@Override
					public void success(JSONObject respose) throws JSONException {
						super.success(respose);
						pd.dismiss();
					}

					@Override
					public void error() {
						super.error();
						pd.dismiss();
					}

				});

				profileNetHelper.getProfile();
			}

		});
	}

	public void initView() {
		showLoverInfo();
		showLoverHeadico();
	}

	public void showLoverInfo() {
		TextView textViewLoverinfo = findViewById(R.id.textViewLoverinfo);
		// Missing prefs fall back to -1 for the id and an empty string for the email, so the text
		// still formats.
		int loverID = UserPrefs.getInt("lover_id", -1);
		String loverEmail = UserPrefs.getString("lover_email", "");
		// The format string takes the email first and the id second; the result goes through
		// IxvirioFun.ToDBC before display.
		String loverInfoString = String.format(
				this.getString(R.string.connect2_userinfo), loverEmail, loverID);
		textViewLoverinfo.setText(IxvirioFun.ToDBC(loverInfoString));
	}

	public void showLoverHeadico() {
		// The "!avatar1" suffix is appended to the stored avatar value before Ixvirio.getImageURL
		// builds the full URL; avatar_default is passed as the placeholder drawable.
		String loverHeadicoImageUrl = Ixvirio.getImageURL(UserPrefs
				.getString("lover_avatar", null) + "!avatar1");
		ImageUtils.showImageWithUrl(
				(ImageView) findViewById(R.id.imageViewTaHeadico),
				loverHeadicoImageUrl, R.drawable.avatar_default);
	}

	public void bindListener() {
		Button buttonAccept = findViewById(R.id.buttonAccept);
		buttonAccept.setOnTouchListener(UiUtils.addPressedEffect);
		buttonAccept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Accepting is confirmed first: only the positive button calls acceptConnect, and
				// the negative button has no listener, so it just closes the dialog.
				AlertDialog ad_accept_connect = new AlertDialog.Builder(
						ReceiveInvitationActivity.this)
						.setMessage(R.string.receiveinvitation_dialog_title)
						.setPositiveButton(
								R.string.receiveinvitation_dialog_button_yes,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										acceptConnect();
									}
								})
						.setNegativeButton(
								R.string.receiveinvitation_dialog_button_no,
								null).create();
				ad_accept_connect.show();
			}
		});

		Button buttonReject = findViewById(R.id.buttonReject);
		buttonReject.setOnTouchListener(UiUtils.addPressedEffect);
		buttonReject.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike accept, reject sends the request with no confirmation step.
				rejectConnect();
			}
		});
	}

	public void acceptConnect() {
		HttpHelper connectNetpHelper = new HttpHelper(new NetResponse() {
			private ProgressDialog pd = null;

			@Override
			public void success(JSONObject respose) {
				pd.dismiss();
				try {
					// The server reports its result in a "success" flag: true is logged as the
					// RelatedSuccess analytics event, and false shows the server's "msg" as a
					// dialog title. A missing key raises an exception that the catch prints and
					// swallows.
					if (respose.getBoolean("success")) {
						// 呼叫友盟，上传相愛成功
						MobclickAgent.onEvent(ReceiveInvitationActivity.this,
								"RelatedSuccess");
					} else {
						new AlertDialog.Builder(
								ReceiveInvitationActivity.this)
								.setNegativeButton("确定", null)
								.setTitle(respose.getString("msg")).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void start() {
				pd = ProgressDialog.show(ReceiveInvitationActivity.this, "",
						"发送中...", true, false);
				// The dialog is created non-cancelable and then made cancelable, so the back key
				// can close the wait dialog.
				pd.setCancelable(true);
			}

			@Override
			public void error() {
				Toast.makeText(ReceiveInvitationActivity.this,
						"你的网络似乎有问题", Toast.LENGTH_LONG).show();

				pd.dismiss();
			}
		});
		connectNetpHelper.connectAccept();
	}

	public void toHomeActivity() {
		Intent intent = new Intent();
		intent.setClass(this, HomeActivity.class);
		// With CLEAR_TOP, an existing HomeActivity in the task is reused and the activities above
		// it are closed; finish() removes this screen as well.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		this.startActivity(intent);
		this.finish();
	}

	public void rejectConnect() {
		HttpHelper connectNetpHelper = new HttpHelper(new NetResponse() {
			private ProgressDialog pd = null;

			@Override
			public void success(JSONObject respose) {
				pd.dismiss();
				try {
					// Rejection only reports failures: a false "success" shows the server's "msg",
					// while a true one just closes the progress dialog.
					if (!respose.getBoolean("success")) {
						new AlertDialog.Builder(
								ReceiveInvitationActivity.this)
								.setNegativeButton("确定", null)
								.setTitle(respose.getString("msg")).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void start() {
				pd = ProgressDialog.show(ReceiveInvitationActivity.this, "",
						"发送中...", true, false);
				pd.setCancelable(true);
			}

			@Override
			public void error() {
				Toast.makeText(ReceiveInvitationActivity.this,
						"你的网络似乎有问题", Toast.LENGTH_LONG).show();

				pd.dismiss();
			}
		});
		connectNetpHelper.connectReject();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every return to the foreground, not only at creation, using the topBarView found
		// in onCreate.
		topBarView.refreshTopBar();
	}

	public void toConnect1Activity() {
		Intent intent = new Intent();
		intent.setClass(this, FindLoverActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// NO_HISTORY keeps FindLoverActivity off the back stack once the user leaves it, and
		// finishing this screen means back does not return here either.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ReceiveInvitationActivity.this.startActivity(intent);
		ReceiveInvitationActivity.this.finish();
	}

}
