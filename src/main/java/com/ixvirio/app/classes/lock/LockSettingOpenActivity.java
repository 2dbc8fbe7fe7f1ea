/*
 * Sets a new four-digit lock code by asking for it twice and stores it only when both entries
 * match. onCreate calls init, which finds the views and parks the keypad below the screen by its
 * measured height. It then calls bindListener, which routes all keys to one listener, and
 * showPasswordKeyboard, which slides the keypad up. setPass fills dots and writes digits into
 * passOne while isFirst is true, and into passTwo after the first four; delPass undoes the last
 * digit in whichever buffer is active. After each full row of dots, isCompleted blocks input for
 * 500 ms while the row stays visible, and then the dots are cleared.
 */
package com.ixvirio.app.classes.lock;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.model.UserConfig;

public class LockSettingOpenActivity extends LoveTitleBarActivity {

    private ImageView imgViewPassworld1;
    private ImageView imgViewPassworld2;
    private ImageView imgViewPassworld3;
    private ImageView imgViewPassworld4;

    private LinearLayout layout_keyboard;
    /**
     * Natural height of the keypad, measured in init; it is used both for the starting negative
     * margin and for the slide distance.
     */
    private int keyBoardHeight;

    private TextView tvTip;
    private TextView tvHelp;

    /**
     * First entry of the new code; passTwo holds the confirming entry, and each is capped at four
     * digits.
     */
    private StringBuffer passOne = new StringBuffer();
    private StringBuffer passTwo = new StringBuffer();

    /**
     * True while digits go to passOne; it is set false once the first four are in, and set back to
     * true after a mismatch.
     */
    private boolean isFirst = true;

    /**
     * True during the 500 ms pause after a full row of dots; setPass ignores digits until the
     * delayed reset clears it.
     */
    private boolean isCompleted = false;

    /**
     * Repeats the defaults from the field initializers; the views stay null until init runs.
     */
    public LockSettingOpenActivity() {
        imgViewPassworld1 = null;
        imgViewPassworld2 = null;
        imgViewPassworld3 = null;
        imgViewPassworld4 = null;
        layout_keyboard = null;
        keyBoardHeight = 0;
        tvTip = null;
        tvHelp = null;
        passOne = new StringBuffer();
        passTwo = new StringBuffer();
        isFirst = true;
        isCompleted = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must come first, since bindListener and showPasswordKeyboard use layout_keyboard
        // and keyBoardHeight.
        this.init();
        this.bindListener();
        this.showPasswordKeyboard();
    }

    private void init() {
        tvTip = findViewById(R.id.textView_setting_change_lock_password_tip);
        tvTip.setText(R.string.lock_setting_open_input_title);
        tvHelp = findViewById(R.id.settinglockscreenpasswordopen_help);
        imgViewPassworld1 = this.findViewById(R.id.img_lock_pass_1);
        imgViewPassworld2 = this.findViewById(R.id.img_lock_pass_2);
        imgViewPassworld3 = this.findViewById(R.id.img_lock_pass_3);
        imgViewPassworld4 = this.findViewById(R.id.img_lock_pass_4);
        layout_keyboard = this.findViewById(R.id.layout_password_keyboard);
        // The keypad layout is inflated on its own only to measure it; UNSPECIFIED specs give its
        // natural height.
        final View keyBoardView = this.getLayoutInflater().inflate(R.layout.lock_passworld_keyboard, null);
        keyBoardView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        keyBoardHeight = keyBoardView.getMeasuredHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout_keyboard.getLayoutParams();
        // A margin of minus the keypad height (e.g. -600 for a 600 px keypad) hides the keypad
        // below the bottom edge until the slide-in.
        params.bottomMargin = -keyBoardHeight;
        layout_keyboard.setLayoutParams(params);
    }

    private void bindListener() {
        layout_keyboard.findViewById(R.id.btn_1).setOnClickListener(mPasswordKeyBoardOnClickListener);
        layout_keyboard.findViewById(R.id.btn_2).setOnClickListener(mPasswordKeyBoardOnClickListener);
        layout_keyboard.findViewById(R.id.btn_3).setOnClickListener(mPasswordKeyBoardOnClickListener);
        layout_keyboard.findViewById(R.id.btn_4).setOnClickListener(mPasswordKeyBoardOnClickListener);
        layout_keyboard.findViewById(R.id.btn_5).setOnClickListener(mPasswordKeyBoardOnClickListener);
        layout_keyboard.findViewById(R.id.btn_6).setOnClickListener(mPasswordKeyBoardOnClickListener);
        layout_keyboard.findViewById(R.id.btn_7).setOnClickListener(mPasswordKeyBoardOnClickListener);
        layout_keyboard.findViewById(R.id.btn_8).setOnClickListener(mPasswordKeyBoardOnClickListener);
        layout_keyboard.findViewById(R.id.btn_9).setOnClickListener(mPasswordKeyBoardOnClickListener);
        layout_keyboard.findViewById(R.id.btn_0).setOnClickListener(mPasswordKeyBoardOnClickListener);
        layout_keyboard.findViewById(R.id.btn_del).setOnClickListener(mPasswordKeyBoardOnClickListener);
    }

    private void setPass(final int imgId, final int i) {
        // Digits pressed during the pause after a full row reach neither the buffers nor the dots.
        if (isCompleted) {
            return;
        }
        if (imgViewPassworld1.getDrawable() == null) {
            // Filling the first dot starts a new entry, so the help line goes back to gray,
            // replacing any red mismatch message.
            tvHelp.setTextColor(Color.GRAY);
            tvHelp.setText(R.string.lock_setting_open_msg_input_msg);
            imgViewPassworld1.setImageResource(imgId);
        } else if (imgViewPassworld2.getDrawable() == null) {
            imgViewPassworld2.setImageResource(imgId);
        } else if (imgViewPassworld3.getDrawable() == null) {
            imgViewPassworld3.setImageResource(imgId);
        } else if (imgViewPassworld4.getDrawable() == null) {
            imgViewPassworld4.setImageResource(imgId);
        }
        // The digit goes to the buffer that isFirst selects; the length check keeps each buffer at
        // four digits at most.
        if (isFirst) {
            if (passOne.length() < 4) {
                passOne.append(i);
            }
        } else {
            if (passTwo.length() < 4) {
                passTwo.append(i);
            }
        }

        // set when both entries were compared and did not match
        boolean completed = false;

        // Both buffers reach four only on the fourth digit of the second entry. A match stores the
        // code encrypted under lock_password_v2 and closes the screen. A mismatch shows the red
        // help text, empties both buffers and restarts at the first entry; e.g. 1234 followed by
        // 1243 sends the user back to enter a code twice again.
        if (passOne.length() == 4 && passTwo.length() == 4) {
            if (passOne.toString().equals(passTwo.toString())) {
                UserConfig.setStringWithEncypt("lock_password_v2", passOne.toString());

                passOne.delete(0, passOne.length());
                passTwo.delete(0, passTwo.length());

                LockSettingOpenActivity.this.finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

                return;
            } else {
                tvHelp.setTextColor(Color.RED);
                tvHelp.setText(R.string.lock_setting_open_input_title_again_help);
                passOne.delete(0, passOne.length());
                passTwo.delete(0, passTwo.length());

                isFirst = true;
                tvTip.setText(R.string.lock_setting_open_input_title);
            }
            completed = true;
        }

        // A full row ends an entry. After the first entry, where no comparison was made, the tip
        // asks for the code again and input switches to passTwo; after a mismatch, the tip set
        // above is kept.
        if (imgViewPassworld1.getDrawable() != null && imgViewPassworld2.getDrawable() != null
                && imgViewPassworld3.getDrawable() != null && imgViewPassworld4.getDrawable() != null) {
            isCompleted = true;
            if (!completed) {
                tvTip.setText(R.string.lock_setting_open_input_title_again);
                if (passOne.length() == 4) {
                    isFirst = false;
                }
            }
            // A Handler made with no Looper posts to the current thread's Looper; from a click
            // handler that is the UI thread, so the delayed reset can touch the views.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgViewPassworld4.setImageResource(0);
                    imgViewPassworld3.setImageResource(0);
                    imgViewPassworld2.setImageResource(0);
                    imgViewPassworld1.setImageResource(0);
                    isCompleted = false;
                }
            }, 500);
        }
    }

    /**
     * Clears the last filled dot and removes the last digit from the buffer that isFirst selects;
     * an empty buffer is left unchanged.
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
     * Slides the keypad up by keyBoardHeight over 250 ms. When it ends, the real bottom margin is
     * set to 0 and the animation is cleared, so the laid-out position matches where the drawing
     * stopped.
     */
    private void showPasswordKeyboard() {
        final AnimationSet set = new AnimationSet(true);

        final TranslateAnimation t = new TranslateAnimation(0f, 0f, 0f, -keyBoardHeight);
        t.setDuration(250);
        t.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout_keyboard.getLayoutParams();
                params.bottomMargin = 0;
                layout_keyboard.setLayoutParams(params);
                layout_keyboard.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        set.addAnimation(t);
        layout_keyboard.startAnimation(set);
    }

    /**
     * Every digit key calls setPass with the same dot image, so the dots do not show which digit
     * was pressed; btn_del calls delPass.
     */
    private View.OnClickListener mPasswordKeyBoardOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final int id = view.getId();
            if (id == R.id.btn_1) {
                setPass(R.drawable.lock_setting_passworld, 1);
            } else if (id == R.id.btn_2) {
                setPass(R.drawable.lock_setting_passworld, 2);
            } else if (id == R.id.btn_3) {
                setPass(R.drawable.lock_setting_passworld, 3);
            } else if (id == R.id.btn_4) {
                setPass(R.drawable.lock_setting_passworld, 4);
            } else if (id == R.id.btn_5) {
                setPass(R.drawable.lock_setting_passworld, 5);
            } else if (id == R.id.btn_6) {
                setPass(R.drawable.lock_setting_passworld, 6);
            } else if (id == R.id.btn_7) {
                setPass(R.drawable.lock_setting_passworld, 7);
            } else if (id == R.id.btn_8) {
                setPass(R.drawable.lock_setting_passworld, 8);
            } else if (id == R.id.btn_9) {
                setPass(R.drawable.lock_setting_passworld, 9);
            } else if (id == R.id.btn_0) {
                setPass(R.drawable.lock_setting_passworld, 0);
            } else if (id == R.id.btn_del) {
                delPass();
            }
        }
    };

    @Override
    public int getContentLayout() {
        // Layout resource for this screen, supplied to the base activity.
        return R.layout.lock_lockscreen_open;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without storing anything, since the code is saved only after a
        // matching second entry; the event still goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        return super.onKeyDown(keyCode, event);
    }
}
