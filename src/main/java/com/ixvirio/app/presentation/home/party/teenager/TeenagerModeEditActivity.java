/*
 * Collects a password of four single-character boxes and uses it in one of three flows, chosen by
 * the logic value from the launching intent: setting a password, confirming it, or checking the
 * stored one to switch teenager mode off. Each box has its own watcher, which keeps only one
 * character, moves focus forward and enables the button once all boxes are filled. A shared key
 * listener handles delete by clearing a box or stepping back to the previous one. The button runs
 * checkPassword, while the forget-password link closes the mode, logs out and starts one-tap login
 * pre-verification.
 */
package com.ixvirio.app.presentation.home.party.teenager;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lzx.starrysky.StarrySky;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.party.TeenagerModeEditActivityStation;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.floatwindow.FloatingView;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.KeyboardUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 青少年模式密码输入
 */
public class TeenagerModeEditActivity extends LoveTitleBarActivity {
    /**
     * The four input boxes in screen order; list position is what the key listener and the
     * watchers use to find the previous or next box.
     */
    private List<EditText> editPwds;
    /**
     * Flow selector read from the intent: 1 sets a password, 2 confirms it against firstPassword,
     * 3 checks the stored password; any other value keeps the layout's own texts and makes the
     * button do nothing.
     */
    private int logic;
    /**
     * The entry from the set step, passed back in when logic is 2 and only read in the confirm
     * branch.
     */
    private String firstPassword;
    private boolean openTeenagerMode;

    private TextView textViewPwdTitle;
    private TextView textViewPwdTips;
    private TextView textViewForgetPwd;
    private Button textViewBtn;

    /**
     * Shared by all four boxes, it consumes every delete key-down so no default deletion happens.
     * A box with text is just cleared; an already empty box past the first also clears the
     * previous box and moves focus there, so one press on an empty box erases the prior digit.
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if(event.getAction() == KeyEvent.ACTION_DOWN){
                EditText myEdit = (EditText) v;
                if(keyCode == KeyEvent.KEYCODE_DEL){
                    // clear this digit, or step back to the previous one if already empty
                    int currentEidtTestPos = editPwds.indexOf(myEdit);
                    String content =  myEdit.getText().toString();
                    myEdit.setText("");
                    if(content.isEmpty() && currentEidtTestPos > 0){
                        // The empty box gives up focusability so focus can move to the previous
                        // box.
                        myEdit.setFocusableInTouchMode(false);
                        myEdit.setFocusable(false);
                        if (currentEidtTestPos > 0 && currentEidtTestPos <= editPwds.size()){
                            EditText previousText = editPwds.get(currentEidtTestPos-1);
                            previousText.setText("");
                            previousText.setFocusableInTouchMode(true);
                            previousText.requestFocus();
                        }
                    }
                    return true;
                }
            }
            return false;
        }

    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_teenager_mode_edit;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        openTeenagerMode = TeenagerMode.getTeenagerModePwd().isEmpty() == false;
        // The title starts as the open-mode text and is replaced with the close-mode text when a
        // teenager-mode password is already stored.
        TextView tvTitle = topBarLayout.setTitle("开启青少年模式");
        openTeenagerMode = TeenagerMode.getTeenagerModePwd().isEmpty() == false;
        if(openTeenagerMode) {
            tvTitle = topBarLayout.setTitle("关闭青少年模式");
        }
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus and the soft keyboard are requested on the first box 200 ms after each resume,
        // including when returning from the confirm screen.
        editPwds.get(0).postDelayed(new Runnable() {
            @Override
            public void run() {
                editPwds.get(0).setFocusableInTouchMode(true);
                editPwds.get(0).requestFocus();
                KeyboardUtils.showSoftInput(editPwds.get(0));
            }
        }, 200);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // logic and firstPassword must be read before initView, because the labels and button text
        // depend on logic.
        TeenagerModeEditActivityStation station = Router.Party.getTeenagerModeEditActivityStation(getIntent());
        logic = station.getLogic();
        firstPassword = station.getPassword();

        initView();
    }

    private void initView() {

        editPwds = new ArrayList<>();
        editPwds.add((EditText)findViewById(R.id.edit_pwd1));
        editPwds.add((EditText)findViewById(R.id.edit_pwd2));
        editPwds.add((EditText)findViewById(R.id.edit_pwd3));
        editPwds.add((EditText)findViewById(R.id.edit_pwd4));

        int index = 0;
        for(EditText codeEditText: editPwds){
            codeEditText.setOnClickListener(null);
            // Each watcher gets its box's index so it can find the next box to focus.
            codeEditText.addTextChangedListener(new CodeEditTextWatcher(codeEditText, index));
            codeEditText.setOnKeyListener(keyListener);
            index++;
        }

        textViewPwdTitle = findViewById(R.id.tv_passwordTitle);
        textViewPwdTips = findViewById(R.id.tv_passwordTips);
        textViewBtn = findViewById(R.id.btn_passwordBtn);
        // Stays disabled until a watcher sees every box filled.
        textViewBtn.setEnabled(false);

        textViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPassword();
            }
        });

        textViewForgetPwd = findViewById(R.id.tv_forgetPassword);
        textViewForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });

        // Only the verify flow (3) shows the forget-password link.
        if (logic == 1){
            textViewPwdTitle.setText("设置密码");
            textViewPwdTitle.setVisibility(View.VISIBLE);
            textViewPwdTips.setText("启动青少年模式，需先设置独立密码");
            textViewPwdTips.setVisibility(View.VISIBLE);
            textViewBtn.setText("下一步");
            textViewForgetPwd.setVisibility(View.GONE);
        } else if (logic == 2) {
            textViewPwdTitle.setText("确认密码");
            textViewPwdTitle.setVisibility(View.VISIBLE);
            textViewPwdTips.setText("");
            textViewPwdTips.setVisibility(View.INVISIBLE);
            textViewBtn.setText("下一步");
            textViewForgetPwd.setVisibility(View.GONE);
        } else if (logic == 3) {
            textViewPwdTitle.setText("请输入密码");
            textViewPwdTitle.setVisibility(View.VISIBLE);
            textViewPwdTips.setText("");
            textViewPwdTips.setVisibility(View.INVISIBLE);
            textViewBtn.setText("立即验证");
            textViewForgetPwd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false at the first empty box; true only when every box holds at least one character.
     */
    private boolean isCodeFull(){
        boolean full = true;
        for(EditText editText: editPwds){
            if(editText.length() == 0){
                return false;
            }
        }
        return full;
    }
    /**
     * Concatenates box contents in order and stops at the first empty box, so boxes "1", "2", "",
     * "4" give "12". The button is only enabled when all boxes are full, so this normally yields
     * four characters.
     */
    private void checkPassword(){
        String password = "";
        for(EditText codeEditText: editPwds){
            Editable editable = codeEditText.getText();
            if (editable != null && editable.length() > 0) {
                if (editable.length() > 1) {
                    codeEditText.setText(editable.subSequence(0, 0));
                }
                password += editable.toString();
            } else {
                break;
            }
        }

        if (logic == 1){
            //下一步
            Router.Party.createTeenagerModeEditActivityStation().setLogic(2).setPassword(password).start(this);
        } else if (logic == 2) {
            //两次密码比较
            if (!firstPassword.equals(password)){
                TipsToastTools.showToast("两次密码不一致");
                return;
            }

            // Saving the password is what marks teenager mode as open. CLEAR_TASK together with
            // NEW_TASK starts the teenager-mode screen as the only activity of a new task.
            finish();
            //存储并跳转青少年模式首页
            TipsToastTools.showToast("青少年模式已开启");
            TeenagerMode.saveTeenagerModePwd(password);
            //开启青少年模式
            Router.Party.createTeenagerModeActivityStation()
                    .addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start(this);

        } else if (logic == 3) {
            //验证密码
            String realPassword = TeenagerMode.getTeenagerModePwd();
            // With no stored password there is nothing to check, so the screen just leaves and
            // goes home.
            if (realPassword.isEmpty()){
                finish();
                goHome();
                return;
            }

            // A wrong password only shows a toast and keeps the screen open.
            if (!TextUtils.equals(realPassword, password)){
                TipsToastTools.showToast("密码不正确");
                return;
            }

            TeenagerMode.closeTeenagerMode();
            TipsToastTools.showToast("青少年模式已关闭");
            finish();
            goHome();
        }
    }

    /**
     * Picks the destination by whether the account's couple info has a lover. It starts the home
     * screen or the spouse search screen only when AppUtils does not report the named activity as
     * existing; otherwise nothing is started and the finished screen reveals what lies beneath.
     */
    private void goHome(){
        if(AccountManager.getAccount().getCoupleInfo().hasLover()) {
            if (!AppUtils.existsActivity("com.ixvirio.app.presentation.home.view.activity.HomeActivity")) {
                Router.Home.createHomeStation()
                        .setFrom("notification")
                        .setAnimal(8, 8)
                        .start(this);
            }
        }else {
            if(!AppUtils.existsActivity("com.ixvirio.app.singleton.home.view.activity.SingleMainActivity")){
                Router.Singleton.createSpouseSearchStation().setAnimal(7, 7).start(this);
            }
        }
    }

    // 关闭模式退出账号
    private void logout(){

        // Order matters: the mode is closed and the account logged out before the pre-verification
        // decides which login screen opens.
        TeenagerMode.closeTeenagerMode();

        AccountManager.logout();
        try{
            // Any exception from stopping music is printed and ignored, so the logout goes on.
            StarrySky.with().stopMusic();
        }catch (Exception e){
            e.printStackTrace();
        }
        FloatingView.get().hide();

        //一键登录
        preVerify();
    }

    private void preVerify(){
        // 10 * 1000 gives a 10-second limit in milliseconds. Both callbacks clear the activity
        // stack, so the user ends up on a login screen only.
        SecVerify.setTimeOut(10 * 1000);
        SecVerify.setDebugMode(true);
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                LogUtil.d("karma 退出登录跳转mob页面");
                Router.Account.createOneLoginStation().clearActivities().start(TeenagerModeEditActivity.this);
            }

            @Override
            public void onFailure(VerifyException e) {
                //预取号失败
                Throwable throwable = e.getCause();
                String detail = null;
                if (throwable != null) {
                    detail = throwable.getMessage();
                }
                // Built from the error code, the message and, when present, the cause's message;
                // it is only logged, not shown.
                String toast = "错误码: " + e.getCode() + "\n" + "错误信息: " + e.getMessage();
                if (!TextUtils.isEmpty(detail)) {
                    toast = toast + "\n" + "详细信息: " + detail;
                }
                LogUtil.d("karma 退出登录跳转登录页面：{}", toast);
                // On pre-verification failure, falls back to the account screen with verify type
                // 410 and the phone action.
                Router.Account.createAccountStation().setVerifyType(410).setAction("phone").setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity").setAnimal(7, 7).clearActivities().start(TeenagerModeEditActivity.this);
            }
        });
    }

    /**
     * Keeps its box to one character and moves focus on typing. beforeTextChanged resets
     * changeText, onTextChanged records the first inserted character, and afterTextChanged writes
     * that character back as the whole content. For example, typing "7" after an existing "3"
     * gives start 1 and count 1, so the box becomes "7"; pasting "56" into an empty box keeps "5"
     * and drops "6".
     */
    private class CodeEditTextWatcher extends SimpleTextWatcher {
        private EditText editText;
        private CharSequence changeText;
        private final int index;

        CodeEditTextWatcher(EditText editText, int index) {
            this.editText = editText;
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
            // Deletions arrive with count 0 and leave changeText null, so the box is not rewritten
            // and focus does not move.
            changeText = null;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            if(count > 0){
                changeText = s.subSequence(start, start + 1);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            EditText textView = null;
            int nextIndex = index + 1;
            if(nextIndex < editPwds.size()){
                textView = editPwds.get(nextIndex);
            }
            if(changeText != null){
                // The watcher is detached around setText so its own rewrite does not trigger it
                // again.
                editText.removeTextChangedListener(this);
                editText.setText(changeText);
                editText.addTextChangedListener(this);
                if(textView != null){
                    textView.setFocusableInTouchMode(true);
                    textView.requestFocus();
                }
            }

            // The button state is recomputed after every change: it is enabled with the
            // highlighted background only when all boxes are full and the joined text has four
            // characters, otherwise disabled with the gray background.
            if(isCodeFull()){
                TeenagerModeEditActivity activity = TeenagerModeEditActivity.this;
                if(activity != null){
                    KeyboardUtils.hideSoftInput(activity);
                    String password = "";
                    for(EditText codeEditText: editPwds){
                        Editable editable = codeEditText.getText();
                        if (editable != null && editable.length() > 0) {
                            if (editable.length() > 1) {
                                codeEditText.setText(editable.subSequence(0, 0));
                            }
                            password += editable.toString();
                        } else {
                            break;
                        }
                    }
                    LogUtil.d("TeenagerModeEditActivity: password length: {}", password.length());

                    // The joined length must equal the number of boxes, four, before the button is
                    // enabled.
                    if (StringUtils.length(password) == editPwds.size()){
                        //可设置密码
                        textViewBtn.setEnabled(true);
                        textViewBtn.setBackgroundResource(R.drawable.bg_party_teenager_mode_index_btn);
                    }
                }
            }else{
                textViewBtn.setEnabled(false);
                textViewBtn.setBackgroundResource(R.drawable.bg_party_teenager_mode_edit_btn_gray);
            }

        }
    }
}
