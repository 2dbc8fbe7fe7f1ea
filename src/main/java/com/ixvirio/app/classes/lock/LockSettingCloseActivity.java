/*
 * Turns off the lock code: it reads the stored code, collects four digits from an on-screen
 * keypad, and removes the stored code when they match. onCreate calls init, which finds the views
 * and parks the keypad below the screen. It then calls bindListener, which routes every key to one
 * listener, and showPasswordKeyboard, which slides the keypad up. Each digit goes through setPass,
 * which fills the next of four dot images and appends the digit to passOne; the delete key goes
 * through delPass, which undoes both. Wrong attempts are counted in times, and from the third one
 * on, showTips offers to drop the code and log out.
 */
package com.ixvirio.app.classes.lock;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.model.UserConfig;

public class LockSettingCloseActivity extends LoveTitleBarActivity {

    private ImageView imgViewPassword1;
    private ImageView imgViewPassword2;
    private ImageView imgViewPassword3;
    private ImageView imgViewPassword4;

    private LinearLayout layout_keyboard;

    private TextView tvTip;

    /**
     * Digits typed in the current attempt, always as long as the number of filled dots; it is
     * emptied after each wrong four-digit attempt.
     */
    private StringBuffer passOne;

    /**
     * Stored code read in init; it is compared as a string with the four typed digits.
     */
    private String password;
    /**
     * Number of wrong four-digit attempts since the screen opened; it is never reset here, so
     * every failure from the third on shows the dialog again.
     */
    public int times;

    public LockSettingCloseActivity() {
        imgViewPassword1 = null;
        imgViewPassword2 = null;
        imgViewPassword3 = null;
        imgViewPassword4 = null;
        layout_keyboard = null;
        tvTip = null;
        passOne = new StringBuffer();
        password = null;
        times = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run first, because bindListener reads layout_keyboard and showPasswordKeyboard
        // reads the negative bottom margin that init sets.
        this.init();
        this.bindListener();
        this.showPasswordKeyboard();
    }

    private void init() {
        password = UserConfig.getStringWithDecypt("lock_password_v2");
        tvTip = this.findViewById(R.id.textview_tip_closepass_err);
        imgViewPassword1 = this.findViewById(R.id.img_lock_pass_1);
        imgViewPassword2 = this.findViewById(R.id.img_lock_pass_2);
        imgViewPassword3 = this.findViewById(R.id.img_lock_pass_3);
        imgViewPassword4 = this.findViewById(R.id.img_lock_pass_4);
        layout_keyboard = this.findViewById(R.id.layout_password_keyboard);
        // The keypad layout is inflated separately only to learn its height; measuring with
        // UNSPECIFIED specs gives its natural height with no parent limit.
        final View keyBoardView = this.getLayoutInflater().inflate(R.layout.lock_passworld_keyboard, null);
        keyBoardView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int keyBoardHeight = keyBoardView.getMeasuredHeight();
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout_keyboard.getLayoutParams();
        // A negative bottom margin equal to the keypad height puts the keypad just below the
        // bottom edge, so it starts hidden; e.g. a 600 px keypad gets a margin of -600.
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

    /**
     * imgId is the dot image and i is the digit; the first empty dot of the four is filled, so the
     * dots fill left to right in step with passOne.
     */
    private void setPass(final int imgId, final int i) {
        if (imgViewPassword1.getDrawable() == null) {
            imgViewPassword1.setImageResource(imgId);
        } else if (imgViewPassword2.getDrawable() == null) {
            imgViewPassword2.setImageResource(imgId);
        } else if (imgViewPassword3.getDrawable() == null) {
            imgViewPassword3.setImageResource(imgId);
        } else if (imgViewPassword4.getDrawable() == null) {
            imgViewPassword4.setImageResource(imgId);
        }
        passOne.append(i);

        // A full attempt is checked at once. On a match the stored code is removed and the screen
        // closes. Otherwise the buffer is emptied and the failure is counted; e.g. the third wrong
        // code makes times 3 and opens the dialog. A null password never equals the typed string.
        if (passOne.length() == 4) {
            if (passOne.toString().equals(password)) {
                UserConfig.remove("lock_password_v2");
                this.finish();
                return;
            }
            passOne.delete(0, passOne.length());
            showTips(++times);
        }

        // All four dots can be full here only after a wrong code, since a match returns above; the
        // error tip is shown and the dots are cleared for the next try.
        if (imgViewPassword1.getDrawable() != null && imgViewPassword2.getDrawable() != null
                && imgViewPassword3.getDrawable() != null && imgViewPassword4.getDrawable() != null) {
            tvTip.setText(R.string.lock_setting_close_err_tip);
            imgViewPassword4.setImageResource(0);
            imgViewPassword3.setImageResource(0);
            imgViewPassword2.setImageResource(0);
            imgViewPassword1.setImageResource(0);
        }
    }

    /**
     * Clears the last filled dot, scanning back from the fourth, and drops the last digit; with
     * nothing entered, neither changes.
     */
    private void delPass() {
        if (imgViewPassword4.getDrawable() != null) {
            imgViewPassword4.setImageResource(0);
        } else if (imgViewPassword3.getDrawable() != null) {
            imgViewPassword3.setImageResource(0);
        } else if (imgViewPassword2.getDrawable() != null) {
            imgViewPassword2.setImageResource(0);
        } else if (imgViewPassword1.getDrawable() != null) {
            imgViewPassword1.setImageResource(0);
        }
        if (passOne.length() != 0) {
            passOne.deleteCharAt(passOne.length() - 1);
        }
    }

    /**
     * count is the number of wrong attempts; for 1 or 2 nothing is shown.
     */
    private void showTips(final int count) {
        if (count > 2) {
            final ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.hasCancelButton();
            confirmDialog.setMessage(R.string.lock_forget_password_hint);
            confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(final Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(final Dialog dialog) {
                    // Confirming drops the stored code, logs the account out, and opens the login
                    // flow with the existing activities cleared.
                    dialog.dismiss();
                    UserConfig.remove("lock_password_v2");
                    AccountManager.logout();
                    Router.Account.createAccountStation().setAction("login").clearActivities().start(LockSettingCloseActivity.this);
                }
            });
            confirmDialog.show();
        }
    }

    /**
     * Slides the keypad up over 250 ms by the negative margin from init, which is exactly its
     * height. A view animation moves only the drawing, so onAnimationEnd sets the real bottom
     * margin to 0 and clears the animation, leaving the keypad where the animation ended.
     */
    private void showPasswordKeyboard() {
        final AnimationSet set = new AnimationSet(true);

        final TranslateAnimation t = new TranslateAnimation(0f, 0f, 0f,
                ((RelativeLayout.LayoutParams) layout_keyboard.getLayoutParams()).bottomMargin);
        t.setDuration(250);
        t.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout_keyboard.getLayoutParams();
                params.bottomMargin = 0;
                layout_keyboard.setLayoutParams(params);
                layout_keyboard.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }

            @Override
            public void onAnimationStart(final Animation animation) {
            }
        });
        set.addAnimation(t);
        layout_keyboard.startAnimation(set);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back closes the screen with a slide transition and leaves the stored code in place; the
        // event is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every digit key passes the same dot image, so the dots show how many digits were typed but
     * not which ones; btn_del removes the last digit.
     */
    private View.OnClickListener mPasswordKeyBoardOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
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
        return R.layout.lock_lockscreen_close;
    }
}
