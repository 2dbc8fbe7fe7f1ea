/*
 * Collects a phone number, checks that it is 11 numeric characters, and asks the user to confirm.
 * It then requests an SMS verification code and, on a successful reply, opens the code-entry
 * screen for that number. A text watcher enables the send button only while the field holds text.
 * The button click strips spaces and validates the input before the confirmation dialog appears.
 * The number is copied into tmpPhone when the request starts, and read back when the code-entry
 * screen is launched. isFindBackPassword, read from the launching intent, decides the type passed
 * to that screen.
 */
package com.ixvirio.app.classes.settings.account;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TitleBarActivity;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.VerifyHttpHelper;
import com.ixvirio.app.ui.component.view.CleanableEditText;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.ValidatorUtils;
import com.ixvirio.router.Router;
import com.ixvirio.router.home.ResetPasswordByPhoneNumStation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送验证短信
 *
 */
public class ResetPasswordByPhoneNumActivity extends TitleBarActivity {

    private CleanableEditText phoneNumEditTxt;      //手机号
    private Button resetPwBtn;                      //重置密码按钮

    //请求验证码时使用的手机号
    private String tmpPhone;

    private boolean isFindBackPassword;

    @Override
    public int getContentLayout() {
        return R.layout.login_password_resetbyphone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasAuthFailDialog = false;
        backAnimType = 1;

        ResetPasswordByPhoneNumStation station = Router.Home.getResetPasswordByPhoneNumStation(getIntent());
        isFindBackPassword = station.getIsFindBackPassword();

        initView();
        bindLinstener();

        // This runs after bindLinstener because setOnClickListener makes a view clickable.
        // Disabling afterwards leaves the button off until text is typed.
        setResetPwBtnUnClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        phoneNumEditTxt.requestFocus();
    }

    //初始化视图元素
    private void initView() {
        phoneNumEditTxt = findViewById(R.id.phone_number_edittext);
        phoneNumEditTxt.setmIsPhoneFormat(true);
        resetPwBtn = findViewById(R.id.reset_password_btn);
    }

    //监听点击事件
    private void bindLinstener() {

        phoneNumEditTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any single character, including a space, enables the button. Full validation
                // waits until the click.
                if (s.length() > 0) {
                    setResetPwBtnCanClick();
                } else
                    setResetPwBtnUnClick();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        resetPwBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //发送验证短信
                ScreenUtils.hideIme(ResetPasswordByPhoneNumActivity.this);
                // 获取用户输入的手机号码
                String phoneNum = phoneNumEditTxt.getText().toString().replace(" ", "");
                // 获取短信验证码
                getVerCodeAction(phoneNum);
            }
        });
    }

    // 发送验证码按钮不可点击
    private void setResetPwBtnUnClick() {
        Drawable d = resetPwBtn.getBackground();
        if (d != null) {
            // setAlpha takes 0 to 255, so 153 draws the background partly transparent as a
            // disabled look, and 255 restores it fully opaque. Clickability is switched as well,
            // so the look and the behaviour change together.
            d.setAlpha(153);
        }
        resetPwBtn.setClickable(false);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
            resetPwBtn.invalidate();
        }
    }

    // 发送验证码按钮可点击
    private void setResetPwBtnCanClick() {
        Drawable d = resetPwBtn.getBackground();
        if (d != null) {
            d.setAlpha(255);
        }
        resetPwBtn.setClickable(true);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
            resetPwBtn.invalidate();
        }
    }

    // 点击发送验证码按钮后调用这个方法,phoneNum为填写的手机号码
    private void getVerCodeAction(String phoneNum) {
        boolean isPhoneNum;
        // A number must both pass the numeric check and be exactly 11 characters long. Anything
        // else only shows an error hint and sends no request.
        if (ValidatorUtils.isNumeric(phoneNum) && phoneNum.length() == 11) {
            isPhoneNum = true;
        } else {
            isPhoneNum = false;
        }
        if (isPhoneNum) {
            confirmGetCode(phoneNum);
        } else {
            HintDialog.showError(this, R.string.setting_phone_input_not_num, 1500);
        }
    }

    /**
     * 获取验证码提示对话框
     */
    private void confirmGetCode(final String phoneNum) {
        TipDialog tipDialog = new TipDialog(this);
        // The confirmation text embeds the number through String.format. Only the OK button goes
        // on to request a code, and cancel just closes the dialog.
        tipDialog.showTip(R.string.setting_phone_confirm_to_get_code,
                String.format(getString(R.string.setting_phone_confirm_to_get_code_tips), phoneNum),
                R.string.cancel, new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog tipDialog, View v) {
                        tipDialog.dismiss();
                    }
                },
                R.string.ok, new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog tipDialog, View v) {
                        tipDialog.dismiss();
                        getVerifyCode(phoneNum);
                    }
                }
        );
    }

    //跳转到验证码输入页面
    private void gotoVerifyCodeAction() {

        int type;

        //判断是否是找回密码
        if (isFindBackPassword) {
            type = 1;
        } else {
            type = 2;
        }

        Router.Home.createPhoneRegisterVerifyStation()
                .setPhoneNumber(tmpPhone)
                .setType(type)
                .setFrom(ResetPasswordByPhoneNumActivity.class.getName())
                .startForResult(this, 1001);
    }

    //获取验证码
    private void getVerifyCode(final String phoneNum) {

        new VerifyHttpHelper(new HttpResponse(this) {
            // The waiting dialog is obtained when the response object is built, before the request
            // starts, and onStart then shows it.
            HintDialog hintDialog = HintDialog.showWaiting(ResetPasswordByPhoneNumActivity.this);

            @Override
            public void onStart() {
                if (!(hintDialog instanceof Dialog)) {
                    hintDialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) hintDialog);
                }
                // The number is stored only once the request actually starts. If the request never
                // starts, tmpPhone keeps its earlier value.
                tmpPhone = phoneNum;
                super.onStart();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // Dismissing is skipped while the activity is finishing, so the dialog is not
                // touched on a closing screen.
                if (!isFinishing() && null != hintDialog)
                    hintDialog.dismiss();
                // optBoolean returns false when "success" is missing or not boolean. In that case
                // the user simply stays on this screen.
                if (data.optBoolean("success")) {
                    gotoVerifyCodeAction();
                }
            }

            @Override
            public void onError(int errCode) {
                // Both error overloads hide the waiting dialog first, then let the base response
                // report the error.
                if (!isFinishing() && null != hintDialog)
                    hintDialog.dismiss();
                super.onError(errCode);
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                if (!isFinishing() && null != hintDialog)
                    hintDialog.dismiss();
                super.onError(errMsg);
            }
        }).getVerifyCode(phoneNum,2);
    }
}
