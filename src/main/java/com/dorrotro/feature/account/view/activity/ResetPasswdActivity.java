/*
 * Collects passwords for one of two flows chosen by the ResetPasswdStation read from the launching
 * intent. When getResetPasswd() is true, the screen shows the old password and two new-password
 * fields, and it submits the old and new values through ResetPresenter. Otherwise it hides the old
 * and confirm fields and submits the station's Bundle args with the single new password. A shared
 * text watcher enables the commit button only while each visible field holds at least six
 * characters. The presenter reports back through showLoading, hideLoading and success, and success
 * finishes the screen after any routing it does.
 */
package com.dorrotro.feature.account.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.account.ResetPasswdStation;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.widget.CleanableEditText;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.presenter.ResetPresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.view.SuccessView;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.StringUtils;

public class ResetPasswdActivity extends BaseCompatActivity implements SuccessView {

    private ResetPresenter presenter;

    private CleanableEditText editPasswdOld;
    private CleanableEditText editPasswdNew1;
    private CleanableEditText editPasswdNew2;
    private Button btnCheck;
    private ProgressBar progressBar;

    /**
     * Read once in onCreate before the layout is set. onClick, success and onBackPressed all
     * branch on its getResetPasswd() and getFrom() values.
     */
    private ResetPasswdStation resetPasswdStation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetPasswdStation = Router.Account.getResetPasswdStation(getIntent());
        setContentView(R.layout.account_activity_reset_passwd);
        StatusBarHelper.setStatusBarLightMode(this);
        TopBarLayout topBarLayout = findViewById(R.id.tl_topbar);
        // A station whose from equals this class's own name marks a screen the user must not back
        // out of. It gets no back button here, and onBackPressed ignores the key, so the commit
        // flow is the way out.
        if (!ResetPasswdActivity.class.getName().equals(resetPasswdStation.getFrom())) {
            topBarLayout.addLeftImageButton(R.drawable.black_back, R.id.ui_topbar_item_left_back).setOnClickListener(customClickListener);
            topBarLayout.setTitleTextColor(Color.BLACK);
        }
        editPasswdOld = findViewById(R.id.edit_passwd_old);
        editPasswdNew1 = findViewById(R.id.edit_passwd_1);
        editPasswdNew2 = findViewById(R.id.edit_passwd_2);
        btnCheck = findViewById(R.id.btn_commit);
        progressBar = findViewById(R.id.progress_commit);

        editPasswdOld.addTextChangedListener(passwdTextWatcher);
        editPasswdNew1.addTextChangedListener(passwdTextWatcher);
        editPasswdNew2.addTextChangedListener(passwdTextWatcher);
        btnCheck.setOnClickListener(customClickListener);
        // In the non-reset flow only editPasswdNew1 stays visible. The watcher checks visibility,
        // so hiding these two fields also drops their length rules.
        if (!resetPasswdStation.getResetPasswd()) {
            editPasswdOld.setVisibility(View.GONE);
            editPasswdNew2.setVisibility(View.GONE);
            topBarLayout.setTitle(R.string.account_update_passwd);
        } else {
            topBarLayout.setTitle(R.string.account_check_passwd);
        }
        presenter = new ResetPresenter(this, new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ui_topbar_item_left_back) {
            finish();
        } else if (v.getId() == R.id.btn_commit) {
            // A visible progress bar means a submission is in flight: showLoading sets it and
            // hideLoading clears it. Repeated taps are ignored rather than sending a second
            // request.
            if (progressBar.getVisibility() == View.VISIBLE) {
                return;
            }
            if (resetPasswdStation.getResetPasswd()) {
                // In the reset flow both new entries must match exactly before anything is sent.
                // On a mismatch a toast is shown and the fields are left as typed.
                if (!StringUtils.equals(editPasswdNew1.getFormatText(), editPasswdNew2.getFormatText())) {//如果输入了两个密码，并且两个密码不一致
                    TipsToastTools.showLongToast(R.string.account_reset_passwd_diff);
                    return;
                }
                presenter.onClick(editPasswdOld.getFormatText(), editPasswdNew1.getFormatText());
            } else {
                //无需设置密码，执行对应的传参
                Parcelable object = resetPasswdStation.getArgs();
                // If the args are missing or are not a Bundle, the tap does nothing and no message
                // is shown.
                if (object instanceof Bundle) {
                    presenter.onClick((Bundle) object, editPasswdNew1.getFormatText());
                }

            }
        }
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        btnCheck.setText("");
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        btnCheck.setText(R.string.account_commit);
    }

    @Override
    public void success() {
        //根据情侣状态，选择直接跳主页，或者进入情侣连接界面
        if (!resetPasswdStation.getResetPasswd()) {
            if (AccountManager.getAccount().getCoupleInfo().hasLover()) {//如果有情侣，则直接进主页
                if (!AppUtils.existsActivity("com.ixvirio.app.presentation.home.view.activity.HomeActivity")) {
                    Router.Home.createHomeStation().setFrom("com.dorrotro.feature.account.view.activity.AccountActivity").setAnimal(7, 7).start(this);
                }
            } else {//如果没有情侣，则走情侣绑定页面
                if (!AppUtils.existsActivity("ixvirio://")) {
                    Router.Singleton.createSpouseSearchStation().setFrom("com.dorrotro.feature.account.view.activity.AccountActivity").setAnimal(7, 7).start(this);
                }
            }
        }
        // Reached in both flows, so the screen closes after every success.
        finish();
    }

    @Override
    public void onBackPressed() {
        if (ResetPasswdActivity.class.getName().equals(resetPasswdStation.getFrom())) {
            return;
        }
        super.onBackPressed();
    }

    private TextWatcher passwdTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // The rules are checked in order, and a failure skips the checks after it. In the
            // non-reset flow the old and confirm fields are gone, so a 6-character new1 enables
            // the button and a 5-character one disables it. In the reset flow, old "abc123", new1
            // "abcdef" and new2 "abcde" fail on new2, which disables the button.
            boolean isTrue = true;
            if (editPasswdOld.getVisibility() != View.GONE) {
                if (editPasswdOld.getFormatText().length() < 6) {
                    isTrue = false;
                }
            }
            if (isTrue) {
                if (editPasswdNew1.getFormatText().length() < 6) {
                    isTrue = false;
                }
            }
            if (isTrue) {
                if (editPasswdNew2.getVisibility() == View.GONE || editPasswdNew2.getFormatText().length() >= 6) {
                    isTrue = true;
                } else {
                    isTrue = false;
                }
            }
            btnCheck.setEnabled(isTrue);
        }
    };
}
