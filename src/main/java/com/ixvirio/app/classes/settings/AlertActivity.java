/*
 * Shows a settings screen with two check boxes that switch vibration and sound alerts on or off,
 * each stored as a boolean in UserPrefs under "setting_vibrate" and "setting_sound". onCreate
 * inflates the layout, then sets up the top bar and the check-box listeners. The top bar's left
 * button and the hardware back key both close the screen with the same slide-right animation.
 */
package com.ixvirio.app.classes.settings;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.view.TopBarView;

public class AlertActivity extends BaseActivity {
	
	private TopBarView topBarView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alert);
		
		initTopBarViews();
		bindListener();
	}
	
	private void initTopBarViews() {
		topBarView = findViewById(R.id.topbar);
		topBarView.setTitle(R.string.alert_title);
		topBarView.setLeftButton(R.drawable.navbar_back, -1);

		topBarView.setLeftButtonClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AlertActivity.this.finish();
				AlertActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
	}

	
	//用于绑定控件监听，需要在OnCreate方法中调用
		public void bindListener(){
			//关闭震动
				final CheckBox checkBox_vibrate = findViewById(R.id.checkBox_vibrate);
				// A key that was never written reads as true, so both alerts start enabled until
				// the user first unticks them.
				checkBox_vibrate.setChecked(UserPrefs.getBoolean("setting_vibrate", true));
				View.OnClickListener onClickListener = new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// The click arrives after the box has already toggled, so isChecked()
						// returns the new state, and that state is what gets stored.
						UserPrefs.setBoolean("setting_vibrate", ((CheckBox)findViewById(R.id.checkBox_vibrate)).isChecked());
					}
				};
				checkBox_vibrate.setOnClickListener(onClickListener);
			//关闭声音
				final CheckBox checkBox_sound = findViewById(R.id.checkBox_sound);
				checkBox_sound.setChecked(UserPrefs.getBoolean("setting_sound", true));
				View.OnClickListener onClickListener2 = new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// Same pattern as the vibrate box: the preference is written on every
						// click and is never read back while the screen is open.
						UserPrefs.setBoolean("setting_sound", ((CheckBox)findViewById(R.id.checkBox_sound)).isChecked());
					}
				};
				checkBox_sound.setOnClickListener(onClickListener2);

			
		}

		@Override
		protected void onResume() {
			super.onResume();
			
			//refresh TopBar
			topBarView.refreshTopBar();
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {	
			if (keyCode == KeyEvent.KEYCODE_BACK) {
			      AlertActivity.this.finish();
			      AlertActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			      // Returning true consumes the key, so the framework's default back handling does
			      // not also run after this finish.
			      return true;
			}else{
				return super.onKeyDown(keyCode, event);
			}
		}
}
