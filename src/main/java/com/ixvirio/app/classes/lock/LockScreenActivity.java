/*
 * Blocks the app behind a four-digit PIN entered on an on-screen keypad. The stored PIN is read
 * once at creation. Each digit key fills the next of four dot images, marked by a non-null view
 * tag, and appends a digit to passOne, while the delete key reverses both. On the fourth digit the
 * buffer is compared with the stored PIN: a match finishes the screen, and a miss clears the input
 * with a vibration and a shake. Every third miss offers a dialog that removes the PIN, logs out
 * and restarts at login. The back key sends the user to the launcher instead of closing the
 * screen.
 */
package com.ixvirio.app.classes.lock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveBaseActivity;
import com.ixvirio.app.model.UserConfig;

public class LockScreenActivity extends LoveBaseActivity {

    private ImageView imgViewPassword1 = null;
    private ImageView imgViewPassword2 = null;
    private ImageView imgViewPassword3 = null;
    private ImageView imgViewPassword4 = null;
    /**
     * Digits typed so far, kept in step with the number of tagged dots. setPass clears it as soon
     * as it reaches four, so it never holds more than four.
     */
    private StringBuffer passOne = new StringBuffer();
    /**
     * Stored PIN read in initView. If it is null, no input can match, because equals(null) returns
     * false.
     */
    private String password = null;
    /**
     * Wrong attempts since the dialog last appeared; it is reset to 0 when it reaches 3.
     */
    private int times = 0;
    private LinearLayout mPwdLayout;
    private Button btn_del;

    /**
     * Both entry points start the lock station with the same no-animation flag and animation pair
     * (7, 2).
     */
    public static void show(final Activity activity) {
        Router.Home.createLockScreenStation()
                .addIntentFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .setAnimal(7, 2)
                .start(activity);
    }


    public static void showWithAnim(final Activity activity) {
        Router.Home.createLockScreenStation()
                .addIntentFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .setAnimal(7, 2)
                .start(activity);
    }


    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_lockscreen_activity);
        initView();
    }

    //初始化View
    private void initView() {
        // Read once per creation; onNewIntent does not read it again, so a reused instance keeps
        // the PIN it loaded.
        password = UserConfig.getStringWithDecypt("lock_password_v2");
        imgViewPassword1 = findViewById(R.id.imgPass1);
        imgViewPassword2 = findViewById(R.id.imgPass2);
        imgViewPassword3 = findViewById(R.id.imgPass3);
        imgViewPassword4 = findViewById(R.id.imgPass4);
        mPwdLayout = findViewById(R.id.passwordLayout);
        findViewById(R.id.btn_1).setOnClickListener(mPasswordKeyBoardOnClickListener);
        findViewById(R.id.btn_2).setOnClickListener(mPasswordKeyBoardOnClickListener);
        findViewById(R.id.btn_3).setOnClickListener(mPasswordKeyBoardOnClickListener);
        findViewById(R.id.btn_4).setOnClickListener(mPasswordKeyBoardOnClickListener);
        findViewById(R.id.btn_5).setOnClickListener(mPasswordKeyBoardOnClickListener);
        findViewById(R.id.btn_6).setOnClickListener(mPasswordKeyBoardOnClickListener);
        findViewById(R.id.btn_7).setOnClickListener(mPasswordKeyBoardOnClickListener);
        findViewById(R.id.btn_8).setOnClickListener(mPasswordKeyBoardOnClickListener);
        findViewById(R.id.btn_9).setOnClickListener(mPasswordKeyBoardOnClickListener);
        findViewById(R.id.btn_0).setOnClickListener(mPasswordKeyBoardOnClickListener);
        btn_del = findViewById(R.id.btn_del);
        btn_del.setOnClickListener(mPasswordKeyBoardOnClickListener);
        // The forget button opens the same dialog as three wrong attempts, so the user can reset
        // at any time.
        Button mBtnForget = findViewById(R.id.btn_forget);
        mBtnForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
        mBtnForget.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 数字键盘事件监听器
     */
    private View.OnClickListener mPasswordKeyBoardOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // All digit keys pass the same pressed drawable, and only the value differs. An id
            // that matches no branch changes nothing.
            int id = v.getId();
            if (id == R.id.btn_1) {
                setPass(R.drawable.lock_password_press, 1);
            } else if (id == R.id.btn_2) {
                setPass(R.drawable.lock_password_press, 2);
            } else if (id == R.id.btn_3) {
                setPass(R.drawable.lock_password_press, 3);
            } else if (id == R.id.btn_4) {
                setPass(R.drawable.lock_password_press, 4);
            } else if (id == R.id.btn_5) {
                setPass(R.drawable.lock_password_press, 5);
            } else if (id == R.id.btn_6) {
                setPass(R.drawable.lock_password_press, 6);
            } else if (id == R.id.btn_7) {
                setPass(R.drawable.lock_password_press, 7);
            } else if (id == R.id.btn_8) {
                setPass(R.drawable.lock_password_press, 8);
            } else if (id == R.id.btn_9) {
                setPass(R.drawable.lock_password_press, 9);
            } else if (id == R.id.btn_0) {
                setPass(R.drawable.lock_password_press, 0);
            } else if (id == R.id.btn_del) {
                delPass();
            }
            // Delete is shown after any key that leaves digits buffered. After a wrong fourth
            // digit the buffer is already empty, so delete stays hidden.
            if (passOne.length() > 0) {
                delVisible();
            }
        }
    };

    /**
     * 根据点击按钮获取数字状态
     *
     * @param pass 数字
     */

    private void setPass(int image, int pass) {
        // Dots fill from left to right, marking the first one whose tag is null. If all four are
        // tagged no dot changes, but the digit is still appended.
        if (imgViewPassword1.getTag() == null) {
            imgViewPassword1.setImageResource(image);
            imgViewPassword1.setTag("1");
        } else if (imgViewPassword2.getTag() == null) {
            imgViewPassword2.setImageResource(image);
            imgViewPassword2.setTag("1");
        } else if (imgViewPassword3.getTag() == null) {
            imgViewPassword3.setImageResource(image);
            imgViewPassword3.setTag("1");
        } else if (imgViewPassword4.getTag() == null) {
            imgViewPassword4.setImageResource(image);
            imgViewPassword4.setTag("1");
        }

        passOne.append(pass);

        // Example: with stored PIN "2580", keys 2, 5, 8, 0 build "2580" and finish the screen.
        // Keys 2, 5, 8, 1 miss and count one failed attempt.
        if (passOne.length() == 4) {
            if (passOne.toString().equals(password)) {
                finish();
            } else {
                // The buffer is emptied at once, so the next key starts a new attempt. The dots
                // are reset only after the delay in clearInputDrawable.
                passOne.delete(0, passOne.length());
                vibrator();
                translate(mPwdLayout);
                times++;
                // On the third miss the dialog appears and the counter restarts, so a user who
                // cancels gets three more tries before it shows again.
                if (times >= 3) {
                    showExitDialog();
                    times = 0;
                }
                clearInputDrawable();
                delGone();
            }
        }
    }

    /**
     * 清空已输入的密码圆点
     */

    private void clearInputDrawable() {
        // The 100 ms delay leaves the fourth dot filled briefly before all dots return to normal.
        // The runnable also empties the buffer again and hides delete.
        imgViewPassword4.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgViewPassword4.setImageResource(R.drawable.lock_password_normal);
                imgViewPassword4.setTag(null);

                imgViewPassword3.setImageResource(R.drawable.lock_password_normal);
                imgViewPassword3.setTag(null);

                imgViewPassword2.setImageResource(R.drawable.lock_password_normal);
                imgViewPassword2.setTag(null);

                imgViewPassword1.setImageResource(R.drawable.lock_password_normal);
                imgViewPassword1.setTag(null);

                passOne.setLength(0);
                delGone();
            }
        }, 100);
    }

    private void delPass() {
        // Clears the rightmost filled dot, the reverse of setPass's fill order; with no dot
        // filled, nothing changes.
        if (imgViewPassword4.getTag() != null) {
            imgViewPassword4.setImageResource(R.drawable.lock_password_normal);
            imgViewPassword4.setTag(null);
        } else if (imgViewPassword3.getTag() != null) {
            imgViewPassword3.setImageResource(R.drawable.lock_password_normal);
            imgViewPassword3.setTag(null);
        } else if (imgViewPassword2.getTag() != null) {
            imgViewPassword2.setImageResource(R.drawable.lock_password_normal);
            imgViewPassword2.setTag(null);
        } else if (imgViewPassword1.getTag() != null) {
            imgViewPassword1.setImageResource(R.drawable.lock_password_normal);
            imgViewPassword1.setTag(null);
        }
        // This guard keeps deleteCharAt from throwing on an empty buffer.
        if (passOne.length() > 0) {
            passOne.deleteCharAt(passOne.length() - 1);
        }
        if (passOne.length() <= 0) {
            delGone();
        }
    }

    private void showExitDialog() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(LockScreenActivity.this);
        confirmDialog.setMessage(R.string.lock_forget_password_hint);
        confirmDialog.hasCancelButton();
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(final Dialog Dialog) {
                Dialog.dismiss();
            }

            @Override
            public void onConfirm(final Dialog Dialog) {
                Dialog.dismiss();
                // Confirming removes the stored PIN and logs out, then opens the account station's
                // login action with clearActivities. Cancel only closes the dialog.
                UserConfig.remove("lock_password_v2");

                AccountManager.logout();
                Router.Account
                        .createAccountStation()
                        .setAction("login")
                        .clearActivities()
                        .start(LockScreenActivity.this);
            }
        });
        confirmDialog.show();
    }

    /**
     * Starts the launcher as a new task instead of finishing, so this activity stays open beneath
     * it. A failure to start the launcher is only logged.
     */
    private static void goHome(Activity context) {
        try {
            Intent myIntent = new Intent();
            myIntent.setAction("android.intent.action.MAIN");
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            myIntent.addCategory("android.intent.category.HOME");
            context.startActivity(myIntent);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("goHome {}", e.getMessage());
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Returning true consumes back, so the default handling, which would finish this activity,
        // never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goHome(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void delVisible() {
        btn_del.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout.
     */
    public void delGone() {
        btn_del.setVisibility(View.INVISIBLE);
    }

    /**
     * 控制震动反馈
     */
    private void vibrator() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The pattern waits 100 ms and then vibrates for 300 ms, and repeat index -1 plays it only
        // once.
        vibrator.vibrate(new long[]{100, 300}, -1);
    }

    /**
     * 控制控件抖动
     */
    private void translate(View container) {
        // Moves the view up to 30 px to each side. CycleInterpolator(3) swings it back and forth
        // three times within 500 ms, ending where it began.
        TranslateAnimation animation = new TranslateAnimation(0, 30, 0, 0);
        animation.setDuration(500);
        animation.setInterpolator(new CycleInterpolator(3));
        container.startAnimation(animation);
    }

    @Override
    public void finish() {
        // Before closing, starts the home station if AppUtils reports the named home activity is
        // not present. Because finish is overridden, this check runs on every finish here,
        // including after a correct PIN.
        if (!AppUtils.existsActivity("com.ixvirio.app.presentation.home.view.activity.HomeActivity")) {
            Router.Home
                    .createHomeStation()
                    .setAnimal(8, 8)
                    .start(this);
        }
        super.finish();
    }


}
