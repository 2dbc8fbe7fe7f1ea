/*
 * Profile settings screen that shows the user's avatar, nickname, id and email, and lets the user
 * change the nickname and avatar or open the password change screen. initViews fills the views
 * from UserPrefs and AppSettings. The top-bar right button and the keyboard's Done action both
 * save the nickname through updateName and HttpHelper.setNickname. Tapping the layout with id
 * linearLayout_nickname checks external storage and then runs ImagePicker, which passes the picked
 * path to uploadPhoto and ImageUploader. Both requests share one ProgressDialog created in
 * initViews.
 */
package com.ixvirio.app.classes.settings;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.classes.common.image.ImagePicker;
import com.ixvirio.app.message.MessageListHelper;
import com.ixvirio.app.message.UserType;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.ImageUploader;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.IxvirioFun;
import com.ixvirio.app.view.MyListView;
import com.ixvirio.app.view.TopBarView;

import org.json.JSONObject;

public class SettingPersonalActivity extends BaseActivity {

	private TopBarView topBarView;

	private ImageView imgViewIcon = null;
	private EditText editName = null;
	private TextView tvEnaiId = null;
	private TextView tvMail = null;
	private RelativeLayout layoutLoginPass = null;

	ProgressDialog proDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classes_setting_personalactivity);

		// initViews must run before bindListener, because bindListener attaches an editor listener
		// to editName, which initViews looks up.
		initTopBarViews();
		initViews();
		bindListener();
	}

	private void initTopBarViews() {
		topBarView = (TopBarView) findViewById(R.id.topbar);
		topBarView.setTitle(R.string.personsetting_title);
		topBarView.setLeftButton(R.drawable.navbar_back, -1);
		topBarView.setLeftButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
		topBarView.setRightButton(R.drawable.navbarbutton, R.string.personsetting_title_button_right);
		topBarView.setRightButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the trimmed text; an empty field is sent as an empty string, since nothing
				// here checks it.
				updateName(editName.getText().toString().trim());
			}
		});
	}

	private void initViews() {
		imgViewIcon = (ImageView) findViewById(R.id.imageView_headico);
		MessageListHelper.showHeadico(imgViewIcon, UserType.Wo, false);

		editName = (EditText) findViewById(R.id.editText_nickname);
		tvEnaiId = (TextView) findViewById(R.id.textView_id);
		tvMail = (TextView) findViewById(R.id.textView_loveremail);

		editName.setText(UserPrefs.getString("user_nickname", ""));
		// setFilters replaces any existing filters with a single 12-character cap; the stored
		// nickname is set just before the filter is added, so it is not shortened.
		editName.setFilters(new InputFilter[] { new android.text.InputFilter.LengthFilter(12) });
		// The stored id comes back as an object, so toString is called on it directly; 0 is shown
		// when no user_id is stored.
		tvEnaiId.setText(AppSettings.getInt("user_id", 0).toString());
		tvMail.setText(UserPrefs.getString("user_email", ""));

		layoutLoginPass = (RelativeLayout) findViewById(R.id.linearLayout_loginpassword);
		layoutLoginPass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingPersonalActivity.this, SettingChangePasswordActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		proDialog = new ProgressDialog(this);
		proDialog.setCancelable(true);
	}

	public void bindListener() {
		final RelativeLayout linearLayout_nickName = (RelativeLayout) findViewById(R.id.linearLayout_nickname);
		linearLayout_nickName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
					// The picker starts only when external storage is reported available;
					// otherwise the unmounted-storage toast is shown.
					if (!IxvirioFun.getExternalStorageState()) {
						IxvirioFun.showSDCardUnMountedToast(SettingPersonalActivity.this);
					} else {
						ImagePicker imagePicker = new ImagePicker(SettingPersonalActivity.this);
						imagePicker.setonPickedLinstener(new ImagePicker.onPickedListener() {
							
							@Override
							public void onPicked(String path) {
									uploadPhoto(path);
							}
							
							@Override
							public void onCancel() {
							}
						});
						// Asks the picker for a 640 by 640 crop before it is started with a
						// chooser titled from resources.
						imagePicker.setCropAble(640, 640);
						imagePicker.startWithChooser(getString(R.string.personsetting_item_title));
					}
			}
		});

		editName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				if (actionId == EditorInfo.IME_ACTION_DONE) {
					updateName(editName.getText().toString().trim());
				}

				// Returning false leaves the Done action unconsumed, so the default editor
				// handling still runs after the save starts.
				return false;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		topBarView.refreshTopBar();
	}

	private void updateName(String name) {
		HttpHelper helper = new HttpHelper(new NetResponse() {

			@Override
			public void start() {
				if (proDialog != null && !proDialog.isShowing()) {
					proDialog.setMessage("保存中...");
					proDialog.show();
				}

			}

			@Override
			public void success(JSONObject respose) {
				if (proDialog != null && proDialog.isShowing()) {
					proDialog.dismiss();
				}

				// Any reply that reaches success shows this toast, because the reply body isn't
				// read, and the field keeps the text the user typed.
				Toast.makeText(SettingPersonalActivity.this, "保存成功", Toast.LENGTH_LONG).show();
			}

			@Override
			public void error() {
				if (proDialog != null && proDialog.isShowing()) {
					proDialog.dismiss();
				}
			}
		});
		helper.setNickname(name);
	}

	private void uploadPhoto(final String path) {
		ImageUploader headicoImageUploader = new ImageUploader(new ImageUploader.UploadResponse() {
			
			@Override
			public void success(JSONObject respose) {
				if (proDialog != null && proDialog.isShowing()) {
					proDialog.dismiss();
				}
				// The avatar is shown from the local file at path, not from the server reply;
				// measuring with UNSPECIFIED and laying out at the measured size gives the view a
				// size before the bitmap is set.
				Bitmap bm = BitmapFactory.decodeFile(path);
				imgViewIcon.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				imgViewIcon.layout(0, 0, imgViewIcon.getMeasuredWidth(), imgViewIcon.getMeasuredHeight());
				imgViewIcon.setImageBitmap(bm);
				
				// Saves the returned JSON as the profile, then sets the static needUpdateWoAvatar
				// flag on MyListView.
				UserPrefs.saveProfile(respose);
				MyListView.needUpdateWoAvatar  = true;
				Toast.makeText(SettingPersonalActivity.this, "头像上传成功", Toast.LENGTH_LONG).show();
				
			}
			
			@Override
			public void start() {
				if (proDialog != null) {
					proDialog.setMessage("正在更新头像...");
					// show is called without an isShowing check, so a dialog already on screen
					// only gets its message replaced.
					proDialog.show();
				}
				
			}
			
			@Override
			public void faild(JSONObject respose) {
				// A failed upload only closes the dialog and shows no toast, unlike error.
				if (proDialog != null && proDialog.isShowing()) {
					proDialog.dismiss();
				}
				
			}
			
			@Override
			public void error() {
				if (proDialog != null && proDialog.isShowing()) {
					proDialog.dismiss();
				}
				Toast.makeText(SettingPersonalActivity.this, "网络有问题", Toast.LENGTH_LONG).show();
			}
		});

		headicoImageUploader.uploadAvatar(path);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event){
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// As on the disconnect screen, back finishes with the right-slide animation and the
			// event still goes on to the superclass.
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return super.onKeyDown(keyCode, event);
	}
}
