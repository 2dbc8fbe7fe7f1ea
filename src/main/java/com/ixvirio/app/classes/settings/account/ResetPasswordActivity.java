/*
 * Lets the user set a new password in one of two ways, chosen by the "from" value read from the
 * launching intent. For "resetpassword" or "findPW" it resets by phone number and verification
 * code. For any other value it changes the current password. The title bar, the submit path, back
 * handling and navigation after success all branch on that same value. Both fields share one text
 * watcher that turns the done button on and off. The button or the keyboard's done action runs
 * changeOrResetPW, which validates the input and sends the matching request. Each request shows a
 * waiting indicator when it starts and hides it on success or error.
 */
package com.ixvirio.app.classes.settings.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TitleBarActivity;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.PhoneRegisterHttpHelper;
import com.ixvirio.app.ui.component.view.CleanableEditText;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.extras.UiUtils;
import com.ixvirio.router.Router;
import com.ixvirio.router.home.ResetPasswordStation;

import org.json.JSONObject;

public class ResetPasswordActivity extends TitleBarActivity {
    private CleanableEditText editTextNewPass = null;
    private CleanableEditText editTextNewPassConfirm = null;
    private Button doneBtn;

    private ResetPasswordStation station;

    /**
     * Drives every branch in this screen. The strings tested are "resetpassword" and "findPW"
     * (phone reset), and "setting" and "release" (change the password, with "release" also
     * changing back navigation). Null takes the change path.
     */
    private String from = null;//调用此Activity的Activity

    /**
     * Both values are filled only on the reset path. On the change path they stay null and are
     * never sent.
     */
    private String phoneNum = null;//在注册中调用，帐号是注册的手机号code
    private String verifyCode = null;//在注册中调用，帐号是注册时产生的验证码

    @Override
    public int getContentLayout() {
        return R.layout.login_password_resetpassword;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These fields are assigned before super.onCreate, so any base-class code that runs during
        // creation already sees them. initTitleBar here reads from.
        station = Router.Home.getResetPasswordStation(getIntent());
        from = station.getFrom();
        if (from != null && (from.equals("resetpassword") || from.equals("findPW"))) {
            phoneNum = station.getPhoneNum();
            verifyCode = station.getVerifyCode();
            hasAuthFailDialog = false;
            backAnimType = 1;
        } else {
            backAnimType = 2;
        }
        super.onCreate(savedInstanceState);
        initViews();
        bindListener();

        // The done button starts disabled, because both fields are empty until the text watcher
        // sees input.
        UiUtils.setBtnUnClick(doneBtn);
    }

    //初始化视图元素
    private void initViews() {
        editTextNewPass = findViewById(R.id.editTextNewPassword);
        editTextNewPassConfirm = findViewById(R.id.editTextNewPasswordAgain);
        doneBtn = findViewById(R.id.doneBtn);
        editTextNewPass.requestFocus();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Reset flows show a reset title and a text-only "cancel" left item. Other flows show a
        // back icon labelled with the personal-settings title, and set a title only for "setting"
        // or "release". Any other from value keeps whatever title the base class set.
        if (from != null && (from.equals("resetpassword") || from.equals("findPW"))) {
            mTitleBar.setTitle(getResources().getString(R.string.phone_reset_password_title), null);
            mTitleBar.setLeft(null, getResources().getString(R.string.cancel));
        } else {
            mTitleBar.setLeft(getResources().getDrawable(R.drawable.title_bar_icon_back), getResources().getString(R.string.setting_person_title));
            if (from != null && (from.equals("setting") || from.equals("release"))) {
                mTitleBar.setTitle(getResources().getString(R.string.setting_password_set), null);
            }
        }
    }

    //绑定事件监听器
    public void bindListener() {
        editTextNewPassConfirm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // for done still runs after the submit attempt.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    changeOrResetPW();
                }
                return false;
            }
        });
        // "完成"按钮点击事件监听器，点击时保存密码
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                changeOrResetPW();
            }
        });
        // 为编辑框添加内容发生变化时的事件监听处理器，为了随时检测是否可以保存了
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only while both fields hold formatted text. Clearing
                // either field disables it again.
                if (editTextNewPass.getFormatText().length() > 0
                        && editTextNewPassConfirm.getFormatText().length() > 0) {
                    UiUtils.setBtnCanClick(doneBtn);
                } else {
                    UiUtils.setBtnUnClick(doneBtn);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // The same watcher instance serves both fields, so an edit in either one re-checks both.
        editTextNewPass.addTextChangedListener(textWatcher);
        editTextNewPassConfirm.addTextChangedListener(textWatcher);
    }

    // 在对话框中显示提示信息
    private void showTipsDialog(String msg) {
        HintDialog.showError(this, msg, 1500);
    }


    //用户请求更改或者重置密码
    private void changeOrResetPW() {
        // Both values are trimmed before validation, so leading or trailing spaces never count
        // toward the length check or the match.
        if (from != null && (from.equals("resetpassword") || from.equals("findPW"))) {
            checkAndResetPassword(
                    editTextNewPass.getText().toString().trim(),
                    editTextNewPassConfirm.getText().toString().trim());
        } else {
            checkAndUpdatePassword(
                    editTextNewPass.getText().toString().trim(),
                    editTextNewPassConfirm.getText().toString().trim());
        }
    }

    /**
     * 更新当前用户的密码信息
     */
    private void checkAndUpdatePassword(String newPass, String newPassAgain) {
        // Nothing is sent unless checkPassword passes. It shows its own error hint on failure.
        if (checkPassword(newPass, newPassAgain)) {
            ScreenUtils.hideIme(this);
            new HttpHelper(new HttpResponse(this) {
                @Override
                public void onSuccess(JSONObject data) {
                    hideWaiting();
                    // Closing the confirmation calls back(). When from is "release", that goes to
                    // the personal settings page instead of the normal back behaviour.
                    HintDialog.showOk(ResetPasswordActivity.this, R.string.setting_password_success, 1500, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            back();
                        }
                    });
                }

                @Override
                public void onStart() {
                    showWaiting(null, false);
                }

                //请求失败
                @Override
                public void onError(final int ret) {
                    hideWaiting();
                    // The waiting indicator is hidden first, then the base response handles the
                    // error code.
                    super.onError(ret);
                }
            }).setPassword(null, newPass);

        }
    }

    /**
     * 当用户使用手机号注册时候使用的密码修改（忘记密码就是重新设置密码）
     */
    private void checkAndResetPassword(String newPass, String newPassAgain) {
        if (checkPassword(newPass, newPassAgain)) {
            ScreenUtils.hideIme(this);
            PhoneRegisterHttpHelper phoneRegisterHttpHelper = new PhoneRegisterHttpHelper(new HttpResponse(this) {
                @Override
                public void onSuccess(JSONObject data) {
                    hideWaiting();
                    HintDialog.showOk(ResetPasswordActivity.this, R.string.changepassword_success, 1500, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // 找回密码时返回个人设置页面，否则跳转到登录页面
                            if (from != null && from.equals("findPW")) {
                                toPersonalPage();
                            } else {
                                resetPWSuccessForBack();
                            }
                        }
                    });
                }

                @Override
                public void onStart() {
                    showWaiting(null, false);
                }

                //请求失败
                @Override
                public void onError(final int ret) {
                    hideWaiting();
                    super.onError(ret);
                }
            });
            // Sends the phone number and verification code captured in onCreate, together with the
            // new password.
            phoneRegisterHttpHelper.resetPasswordByPhone(phoneNum, newPass, verifyCode);
        }
    }


    /**
     * 验证密码
     */
    private boolean checkPassword(String newPass, String newPassAgain) {
        // Checks run in order and the first failure wins, showing one hint. For example, "abc12"
        // is not empty but has length 5 < 6, so it gets hint3. "abcdef" against "abcdeg" passes
        // the length check and gets the mismatch hint4.
        boolean result = true;
        if (newPass == null || newPass.equals("")) {
            showTipsDialog(getString(R.string.changepassword_hint2));
            result = false;
        } else if (newPass == null || newPass.length() < 6) {
            showTipsDialog(getString(R.string.changepassword_hint3));
            result = false;
        } else if (!newPass.equals(newPassAgain)) {
            showTipsDialog(getString(R.string.changepassword_hint4));
            result = false;
        }
        return result;
    }

    @Override
    public void back() {
        // The release flow replaces the default back behaviour with navigation to personal
        // settings. All other flows fall through to super.back().
        if (!releaseBack())
            super.back();
    }

    /**
     * 重置密码成功后，清空页面栈并跳转到登录页面
     */
    private void resetPWSuccessForBack() {
        // clearActivities clears the existing page stack before login opens, and finish also
        // closes this screen.
        Router.Account.createLoginStation().clearActivities().start(this);
        finish();
    }

    /**
     * 从解除关系流程进入时，返回到个人设置页面
     */
    private boolean releaseBack() {
        boolean flag = false;
        if (from != null && from.equals("release")) {
            toPersonalPage();
            flag = true;
        }
        return flag;
    }

    /**
     * 跳转到个人设置页面
     */
    private void toPersonalPage() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing personal settings activity forward and closes
        // the activities above it in the task, instead of stacking a new copy.
        Router.Settings.createSettingPersonalStation().addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(this);
        finish();
    }
}
