/*
 * Numeric keypad screen that checks a four-digit entry against the stored "lock_password"
 * preference. init reads the stored value and hides the keypad below the bottom edge, and
 * showPasswordKeyboard then slides it up. Each key press goes through the shared listener to
 * setPass or delPass, which keep the four dot images and the passOne buffer in step. A correct
 * entry sets the app's showLockScreenFlag to 0 and finishes, and also clears the stored password
 * unless the "clearpassword" extra is false. From the third wrong entry on, a dialog offers to log
 * out, clear the password and restart at the start-up screen.
 */
package com.ixvirio.app.classes.settings.lock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixvirio.app.classes.startup.StartUpActivity;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.view.TopBarView;

public class LockScreenCloseActivity extends BaseActivity {
    private TopBarView topBarView;//初始化toolbar
/*密码显示*/
    private ImageView imgViewPassworld1 = null;//密码提示图片

    private ImageView imgViewPassworld2 = null;//密码提示图片

    private ImageView imgViewPassworld3 = null;//密码提示图片

    private ImageView imgViewPassworld4 = null;//密码提示图片

    private LinearLayout layout_keyboard = null;//密码键盘
    //键盘高度
    private int keyBoardHeight = 0;

    private TextView tvTip = null;//输入提示符

    //密码数字
    private StringBuffer passOne = new StringBuffer();
    /**
     * Stored password, read once in init; when none is stored it is an empty string, which a
     * four-digit entry can never equal.
     */
    private String passworld=null;
    public int times = 0;//密码输入错误的次数，超过两次后提示退出登录
    /**
     * Taken from the "clearpassword" extra, with true as the default. False turns the screen into
     * an unlock-only prompt that keeps the stored password, hides the back icon and sends back-key
     * presses to the home screen.
     */
    private boolean flag = true;//解锁成功后是否清除密码

    @Override
    public void onCreate(Bundle savedInstanceState) {//生命周期方法，初始化
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lockscreen_close);//绑定布局，进行页面整合

        flag = getIntent().getBooleanExtra("clearpassword", true);

        initTopBarViews();//初始化toobar
        // init must run before bindListener and showPasswordKeyboard, because both use
        // layout_keyboard, and the animation also needs the keyboard height that init measures.
        init();
        bindListener();//按钮监听
        showPasswordKeyboard();//显示密码键盘
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates the flag that setPass and onKeyDown read when this instance receives a new
        // intent.
        flag = intent.getBooleanExtra("clearpassword", true);
    }

    private void initTopBarViews() {//初始化toobar
        topBarView = findViewById(R.id.topbar);//toobar
        topBarView.setTitle(R.string.Lockscreen_close_title);//toolbar标题
        topBarView.setLeftButton(R.drawable.navbar_back, -1);//回退按钮

        topBarView.setLeftButtonClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LockScreenCloseActivity.this.finish();//回退到上一个页面
                LockScreenCloseActivity.this.overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);//切换界面的动画
            }
        });
    }

    private void init() {

        passworld=UserPrefs.getString("lock_password","");

        tvTip = findViewById(R.id.textview_tip_closepass_err);//提示信息

        imgViewPassworld1 = findViewById(R.id.img_lock_pass_1);//默认不显示
        imgViewPassworld2 = findViewById(R.id.img_lock_pass_2);//默认不显示
        imgViewPassworld3 = findViewById(R.id.img_lock_pass_3);//默认不显示
        imgViewPassworld4 = findViewById(R.id.img_lock_pass_4);//默认不显示


        ///初始化键盘
        layout_keyboard = findViewById(R.id.layout_password_keyboard);
        // The keypad layout is inflated only to measure its natural height under unspecified
        // constraints; the inflated view is never attached.
        View view = getLayoutInflater().inflate(R.layout.layout_passworld_keyboard, null);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        keyBoardHeight = view.getMeasuredHeight();
        RelativeLayout.LayoutParams relativeLayoutStatusboardLayoutParams = (RelativeLayout.LayoutParams) layout_keyboard
                .getLayoutParams();
        // A negative bottom margin equal to that height (for example -600 for a 600-pixel keypad)
        // places the keypad just below the bottom edge until the slide-in animation runs.
        relativeLayoutStatusboardLayoutParams.bottomMargin = -keyBoardHeight;
        layout_keyboard.setLayoutParams(relativeLayoutStatusboardLayoutParams);

    }

    private void bindListener() {//设置点击事件
        ((Button) layout_keyboard.findViewById(R.id.btn_1))
                .setOnClickListener(mPasswordKeyBoardOnClickListener);
        ((Button) layout_keyboard.findViewById(R.id.btn_2))
                .setOnClickListener(mPasswordKeyBoardOnClickListener);
        ((Button) layout_keyboard.findViewById(R.id.btn_3))
                .setOnClickListener(mPasswordKeyBoardOnClickListener);
        ((Button) layout_keyboard.findViewById(R.id.btn_4))
                .setOnClickListener(mPasswordKeyBoardOnClickListener);
        ((Button) layout_keyboard.findViewById(R.id.btn_5))
                .setOnClickListener(mPasswordKeyBoardOnClickListener);
        ((Button) layout_keyboard.findViewById(R.id.btn_6))
                .setOnClickListener(mPasswordKeyBoardOnClickListener);
        ((Button) layout_keyboard.findViewById(R.id.btn_7))
                .setOnClickListener(mPasswordKeyBoardOnClickListener);
        ((Button) layout_keyboard.findViewById(R.id.btn_8))
                .setOnClickListener(mPasswordKeyBoardOnClickListener);
        ((Button) layout_keyboard.findViewById(R.id.btn_9))
                .setOnClickListener(mPasswordKeyBoardOnClickListener);
        ((Button) layout_keyboard.findViewById(R.id.btn_0))
                .setOnClickListener(mPasswordKeyBoardOnClickListener);
        ((Button) layout_keyboard.findViewById(R.id.btn_del))
                .setOnClickListener(mPasswordKeyBoardOnClickListener);
        // In unlock-only mode the back icon is cleared and the title is replaced.
        if (!flag) {
            topBarView.setLeftButton(0, -1);
            topBarView.setTitle("解锁");
        }
    }

    private View.OnClickListener mPasswordKeyBoardOnClickListener = new View.OnClickListener() {//键盘监听方法

        @Override
        public void onClick(View view) {
            // Each digit key passes its digit and the same dot drawable to setPass, btn_del
            // removes the last digit, and any other id is ignored.
            switch (view.getId()) {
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
            }
        }
    };



    private void setPass(int imgId, int pass) {//输入一位密码
        boolean temp = false;
        // Fills the first empty dot from left to right, so before the append the number of filled
        // dots equals passOne's length.
        if (imgViewPassworld1.getDrawable() == null) {
            imgViewPassworld1.setImageResource(imgId);

        } else if (imgViewPassworld2.getDrawable() == null) {
            imgViewPassworld2.setImageResource(imgId);

        } else if (imgViewPassworld3.getDrawable() == null) {
            imgViewPassworld3.setImageResource(imgId);

        } else if (imgViewPassworld4.getDrawable() == null) {
            imgViewPassworld4.setImageResource(imgId);

        }

        passOne.append(pass);//追加输入的数字
        // Example: keys 1, 2, 3, 4 build "1234", which is compared with the stored string at
        // length 4. On a mismatch the buffer is emptied and times goes up, so the third mismatch
        // makes times 3 and shows the dialog.
        if (passOne.length() == 4) {//已输入四位密码
            if (passOne.toString().equals(passworld)) {
                if (flag) {
                    UserPrefs.setString("lock_password", null);//将本地存储的键值设置为空
                }
                Ixvirio.getInstance().showLockScreenFlag = 0;//密码正确，清除锁屏标志
                returnSystemActivityFlag = false;
                finish();//关闭该界面

                // Returning here skips the dot reset below, so the filled dots stay visible while
                // the screen closes.
                return;
            } else {
                passOne.delete(0, passOne.length());//输入密码错误，清空输入
                showTips(++times);//输入密码错误，提示
            }
        }

        // All four dots are filled only just after a fourth digit that did not match, because a
        // match returns above. The error tip is then shown and every dot is cleared for the next
        // try.
        if (imgViewPassworld1.getDrawable() != null && imgViewPassworld2.getDrawable() != null

                && imgViewPassworld3.getDrawable() != null && imgViewPassworld4.getDrawable() != null) {

            if (!temp)
                tvTip.setText("密码错误，请重新输入");

            imgViewPassworld4.setImageResource(0);//将原来已经显示的密码全部清除
            imgViewPassworld3.setImageResource(0);//将原来已经显示的密码全部清除
            imgViewPassworld2.setImageResource(0);//将原来已经显示的密码全部清除
            imgViewPassworld1.setImageResource(0);//将原来已经显示的密码全部清除

        }

    }

    private void delPass() {//删除密码
        // Clears the rightmost filled dot and then drops the last digit from passOne, so the dots
        // and the buffer shrink together. With nothing entered, both steps do nothing.
        if (imgViewPassworld4.getDrawable() != null) {
            imgViewPassworld4.setImageResource(0);//删除当前密码

        } else if (imgViewPassworld3.getDrawable() != null) {
            imgViewPassworld3.setImageResource(0);//删除当前密码
        } else if (imgViewPassworld2.getDrawable() != null) {
            imgViewPassworld2.setImageResource(0);//删除当前密码
        } else if (imgViewPassworld1.getDrawable() != null) {
            imgViewPassworld1.setImageResource(0);//删除当前密码
        }

        if (passOne.length() != 0) {
            passOne.deleteCharAt(passOne.length() - 1);
        }

    }

    private void showTips(int time) {//密码输入错误
        // Shown only from the third wrong entry on. times is never reset in this class, so each
        // later mismatch shows the dialog again.
        if (time > 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);//提示框
            builder.setMessage("是否退出登录并清除锁屏密码");
            // Cancel only closes the dialog, and the keypad stays usable.
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {//提示框确认事件
                    // Confirming removes the stored password, logs out through AppSettings and
                    // opens StartUpActivity before this screen finishes.
                    UserPrefs.remove("lock_password");// 清除密码
                    AppSettings.setLogout();// 清除登录数据
                    Intent intent = new Intent(LockScreenCloseActivity.this, StartUpActivity.class);
                    LockScreenCloseActivity.this.startActivity(intent);//跳转到启动页
                    LockScreenCloseActivity.this.finish();//关闭该界面
                }
            });
            builder.create().show();//提示框显示
        }
    }

    private void showPasswordKeyboard() {
        AnimationSet animationSet = new AnimationSet(true);
        // Slides the keyboard up by the keyboard layout's measured height over 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0,
                -keyBoardHeight);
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
                RelativeLayout.LayoutParams relativeLayoutStatusboardLayoutParams = (RelativeLayout.LayoutParams) layout_keyboard
                        .getLayoutParams();
                // At the end of the slide the margin is set to 0 so the layout position matches
                // where the animation left the keypad, and clearAnimation drops the translation so
                // the keypad is not moved up twice.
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

        topBarView.refreshTopBar();//重置标题栏

    }

    /**
     * 点击返回键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//返回按键返回到主页
        // Only in unlock-only mode: the back key starts the home screen as a new task instead of
        // returning to the previous screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && !flag) {
            Intent i = new Intent(Intent.ACTION_MAIN);

            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            i.addCategory(Intent.CATEGORY_HOME);

            startActivityForResult(i, 100);

            // If the password is still stored, showLockScreenFlag is set to 100 before this screen
            // finishes.
            if (UserPrefs.getString("lock_password", null) != null) {

                Ixvirio.getInstance().showLockScreenFlag = 100;

            }
            returnSystemActivityFlag = false;
            finish();
        }
        // Runs in every case, including after finish in unlock-only mode, so the default back
        // handling still follows.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
