/*
 * Runs a two-round entry of a four-digit lock password on a custom keypad that slides up from the
 * bottom of the screen. Each key press goes through the shared click listener to setPass or
 * delPass. These methods keep four dot images, two digit buffers and the isFirst round flag in
 * step. When both rounds hold four equal digits, the password is stored under "lock_password" in
 * UserPrefs and the screen closes. A mismatch clears everything and restarts at the first round.
 */
package com.ixvirio.app.classes.settings.lock;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.view.TopBarView;

/**
 * 设置锁屏密码的界面
 *
 */
public class LockScreenOpenActivity extends BaseActivity {

	private TopBarView topBarView;
	private ImageView imgViewPassworld1 = null;
	private ImageView imgViewPassworld2 = null;
	private ImageView imgViewPassworld3 = null;
	private ImageView imgViewPassworld4 = null;
	private LinearLayout layout_keyboard = null;
	/**
	 * Measured once in init and used twice: as the negative bottom margin that hides the keypad,
	 * and as the distance the slide-up animation moves it.
	 */
	private int keyBoardHeight = 0;
	private TextView tvTip = null;
	private TextView tvHelp = null;

	/**
	 * Digits typed in the first and second rounds. They are compared only when both hold exactly
	 * four characters.
	 */
	private StringBuffer passOne = new StringBuffer();
	private StringBuffer passTwo = new StringBuffer();
	/**
	 * True while digits go into passOne. It becomes false right after the fourth dot fills, and
	 * true again after a mismatch.
	 */
	private boolean isFirst = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lockscreen_open);
		
		// The order matters: init fills layout_keyboard and keyBoardHeight, which bindListener and
		// showPasswordKeyboard both read.
		initTopBarViews();
		init();
		bindListener();
		showPasswordKeyboard();

	}

	private void initTopBarViews() {
		topBarView = findViewById(R.id.topbar);
		topBarView.setTitle(R.string.Lockscreen_open_title);
		topBarView.setLeftButton(R.drawable.navbar_back, -1);
		topBarView.setLeftButtonClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
	}

	private void init() {

		// 提示
		tvTip = findViewById(R.id.textView_setting_change_lock_password_tip);
		tvTip.setText(R.string.setting_change_lock_password_open_input_title);
		
		// 帮助文本
		tvHelp = findViewById(R.id.settinglockscreenpasswordopen_help);

		imgViewPassworld1 = findViewById(R.id.img_lock_pass_1);
		imgViewPassworld2 = findViewById(R.id.img_lock_pass_2);
		imgViewPassworld3 = findViewById(R.id.img_lock_pass_3);
		imgViewPassworld4 = findViewById(R.id.img_lock_pass_4);

		layout_keyboard = findViewById(R.id.layout_password_keyboard);
		
		// The keypad layout is inflated separately with no parent and measured with UNSPECIFIED
		// specs, only to learn its natural height before the real container has been laid out.
		final View vKeyboard = getLayoutInflater().inflate(R.layout.layout_passworld_keyboard, null);
		// 系统丈量MeasureSpec长宽
		vKeyboard.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// 测量后的高度
		keyBoardHeight = vKeyboard.getMeasuredHeight();
		
		// 键盘先隐藏在底部之下
		RelativeLayout.LayoutParams relativeLayoutStatusboardLayoutParams = (RelativeLayout.LayoutParams) layout_keyboard.getLayoutParams();
		// A negative bottom margin equal to the full keypad height pushes the keypad just below
		// the bottom edge until the slide-up animation brings it into view.
		relativeLayoutStatusboardLayoutParams.bottomMargin = -keyBoardHeight;
		layout_keyboard.setLayoutParams(relativeLayoutStatusboardLayoutParams);
	}

	private void bindListener() {
		Button btn0 = layout_keyboard.findViewById(R.id.btn_1);
		btn0.setOnClickListener(mPasswordKeyBoardOnClickListener);
		btn0 = layout_keyboard.findViewById(R.id.btn_2);
		btn0.setOnClickListener(mPasswordKeyBoardOnClickListener);
		btn0 = layout_keyboard.findViewById(R.id.btn_3);
		btn0.setOnClickListener(mPasswordKeyBoardOnClickListener);
		btn0 = layout_keyboard.findViewById(R.id.btn_4);
		btn0.setOnClickListener(mPasswordKeyBoardOnClickListener);
		btn0 = layout_keyboard.findViewById(R.id.btn_5);
		btn0.setOnClickListener(mPasswordKeyBoardOnClickListener);
		btn0 = layout_keyboard.findViewById(R.id.btn_6);
		btn0.setOnClickListener(mPasswordKeyBoardOnClickListener);
		btn0 = layout_keyboard.findViewById(R.id.btn_7);
		btn0.setOnClickListener(mPasswordKeyBoardOnClickListener);
		btn0 = layout_keyboard.findViewById(R.id.btn_8);
		btn0.setOnClickListener(mPasswordKeyBoardOnClickListener);
		btn0 = layout_keyboard.findViewById(R.id.btn_9);
		btn0.setOnClickListener(mPasswordKeyBoardOnClickListener);
		btn0 = layout_keyboard.findViewById(R.id.btn_0);
		btn0.setOnClickListener(mPasswordKeyBoardOnClickListener);
		btn0 = layout_keyboard.findViewById(R.id.btn_del);
		btn0.setOnClickListener(mPasswordKeyBoardOnClickListener);

	}

	/**
	 * A field initializer, so it already exists when bindListener runs from onCreate. Every digit
	 * key passes the same dot drawable plus its own digit, and btn_del goes to delPass.
	 */
	private View.OnClickListener mPasswordKeyBoardOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.btn_1:
				setPass(R.drawable.passworld, 1);
				break;
			case R.id.btn_2:
				setPass(R.drawable.passworld, 2);
				break;
			case R.id.btn_3:
				setPass(R.drawable.passworld, 3);
				break;
			case R.id.btn_4:
				setPass(R.drawable.passworld, 4);
				break;
			case R.id.btn_5:
				setPass(R.drawable.passworld, 5);
				break;
			case R.id.btn_6:
				setPass(R.drawable.passworld, 6);
				break;
			case R.id.btn_7:
				setPass(R.drawable.passworld, 7);
				break;
			case R.id.btn_8:
				setPass(R.drawable.passworld, 8);
				break;
			case R.id.btn_9:
				setPass(R.drawable.passworld, 9);
				break;
			case R.id.btn_0:
				setPass(R.drawable.passworld, 0);
				break;
			case R.id.btn_del:
				delPass();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Fills the first empty dot, then appends the digit to the buffer of the current round.
	 * Example: 1,2,3,4 fills passOne with "1234", switches to round two and clears the dots after
	 * 500 ms. Typing 1,2,3,4 again saves "1234" and finishes; typing 1,2,3,5 instead resets to
	 * round one.
	 */
	private void setPass(int resId, int pass) {


		// Set only on a mismatch, so the all-dots-filled branch below does not switch to round two
		// during the same call.
		boolean temp = false;

		// The dots are scanned in order, so an empty dot counts as an untyped position. The digit
		// is still appended below even if all four dots are already filled.
		if (imgViewPassworld1.getDrawable() == null) {
			tvHelp.setTextColor(Color.GRAY);
			tvHelp.setText(R.string.setting_change_lock_password_open_msg_input_msg);
			imgViewPassworld1.setImageResource(resId);
		} else if (imgViewPassworld2.getDrawable() == null) {
			imgViewPassworld2.setImageResource(resId);
		} else if (imgViewPassworld3.getDrawable() == null) {
			imgViewPassworld3.setImageResource(resId);
		} else if (imgViewPassworld4.getDrawable() == null) {
			imgViewPassworld4.setImageResource(resId);
		}

		if (isFirst) {
			passOne.append(pass);
		} else {
			passTwo.append(pass);
		}

		// This runs only at the end of the second round, because passTwo gets digits only after
		// isFirst turns false.
		if (passOne.length() == 4 && passTwo.length() == 4) {
			if (passOne.toString().equals(passTwo.toString())) {
				// 设置成功，返回
				
				// 保存密码
				UserPrefs.setString("lock_password", passOne.toString());

				// Both buffers are emptied after the password is stored, before the activity
				// closes.
				passOne.delete(0, passOne.length());
				passTwo.delete(0, passTwo.length());
				
				//是否管解锁页面
				Ixvirio.getInstance().showLockScreenFlag = 0;
				
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				return;
			} else {// 两次密码不一致
				tvHelp.setTextColor(Color.RED);
				tvHelp.setText(R.string.setting_change_lock_password_open_input_title_again_help);

				// On a mismatch, both buffers and all four dots are cleared, and the prompt goes
				// back to the first-round title.
				passOne.delete(0, passOne.length());
				passTwo.delete(0, passTwo.length());

				imgViewPassworld4.setImageResource(0);
				imgViewPassworld3.setImageResource(0);
				imgViewPassworld2.setImageResource(0);
				imgViewPassworld1.setImageResource(0);

				temp = true;
				isFirst = true;
				tvTip.setText(R.string.setting_change_lock_password_open_input_title);
			}
		}

		// Four filled dots at the end of round one mean the first entry is complete, so the next
		// digits go into passTwo.
		if (imgViewPassworld1.getDrawable() != null && imgViewPassworld2.getDrawable() != null
				&& imgViewPassworld3.getDrawable() != null && imgViewPassworld4.getDrawable() != null) {
			if (!temp) {
				tvTip.setText(R.string.setting_change_lock_password_open_input_title_again);
				isFirst = false;
				// The 500 ms delay keeps the fourth dot visible briefly before all dots are
				// blanked for the second entry.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						imgViewPassworld4.setImageResource(0);
						imgViewPassworld3.setImageResource(0);
						imgViewPassworld2.setImageResource(0);
						imgViewPassworld1.setImageResource(0);
					}
				}, 500);

			}
		}

	}

	/**
	 * Clears the highest filled dot and drops the last digit of the buffer for the current round.
	 * On an empty buffer, only the dot scan has any effect.
	 */
	private void delPass() {
		if (imgViewPassworld4.getDrawable() != null) {
			imgViewPassworld4.setImageResource(0);
		} else if (imgViewPassworld3.getDrawable() != null) {
			imgViewPassworld3.setImageResource(0);
		} else if (imgViewPassworld2.getDrawable() != null) {
			imgViewPassworld2.setImageResource(0);
		} else if (imgViewPassworld1.getDrawable() != null) {
			imgViewPassworld1.setImageResource(0);
		}

		if (isFirst) {
			if (passOne.length() > 0) {
				passOne.deleteCharAt(passOne.length() - 1);
			}
		} else {
			if (passTwo.length() > 0) {
				passTwo.deleteCharAt(passTwo.length() - 1);
			}
		}

	}


	/**
	 * 显示键盘
	 */
	private void showPasswordKeyboard() {
		// The keypad is moved up by its own measured height over 250 ms, from its hidden position
		// to the bottom edge.
		AnimationSet animationSet = new AnimationSet(true);
		TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f,
				0f, -keyBoardHeight);
		translateAnimation.setDuration(250);
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// A TranslateAnimation moves only the drawing, so the margin is set to 0 and the
				// animation cleared here to make the keypad's real position match where it is
				// shown.
				RelativeLayout.LayoutParams relativeLayoutStatusboardLayoutParams = (RelativeLayout.LayoutParams) layout_keyboard.getLayoutParams();
				relativeLayoutStatusboardLayoutParams.bottomMargin = 0;
				layout_keyboard.setLayoutParams(relativeLayoutStatusboardLayoutParams);
				layout_keyboard.clearAnimation();
			}
		});

		animationSet.addAnimation(translateAnimation);
		layout_keyboard.startAnimation(animationSet);
	}

	@Override
	protected void onResume() {
		super.onResume();
		topBarView.refreshTopBar();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back closes the screen with the same right-slide transition as the top bar's back
		// button. No digits are saved.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}

		return super.onKeyDown(keyCode, event);
	}

	
}
