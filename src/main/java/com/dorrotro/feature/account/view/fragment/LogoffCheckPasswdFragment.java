/*
 * Asks for the account password as the last step of account deletion. The check button is enabled
 * only once the password has at least six characters, and pressing it passes the password to
 * CheckPresenter. When the presenter calls success, the deletion reason is read from the fragment
 * arguments and sent with the password through logoffByPassword. logoffSuccess then logs out
 * locally and runs a SecVerify pre-verification. If it completes, the app opens the one-click
 * login route; if it fails, it opens the account login route; both clear the activity stack.
 */
package com.dorrotro.feature.account.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.BaseMoreFragment;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.widget.CleanableEditText;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.presenter.CheckPresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.view.LogoffView;
import com.dorrotro.feature.account.view.SuccessView;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.TopBarLayout;

//注销账户
public class LogoffCheckPasswdFragment extends BaseMoreFragment implements SuccessView, LogoffView {

    private Button btnCheck;
    private ProgressBar progressBar;
    private CleanableEditText editPasswd;
    /**
     * Serves both the password check and the password-based logoff, reporting back through success
     * and logoffSuccess.
     */
    private CheckPresenter presenter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new CheckPresenter(this, new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource()));
        View view = inflater.inflate(R.layout.account_fragment_logoff_check_passwd, null);
        TopBarLayout topBarLayout = view.findViewById(R.id.tl_topbar);
        topBarLayout.addLeftBackImageButton().setOnClickListener(customClickListener);

        editPasswd = view.findViewById(R.id.edit_passwd);
        btnCheck = view.findViewById(R.id.btn_check);
        progressBar = view.findViewById(R.id.progress_continue);
        editPasswd.addTextChangedListener(passwdTextWatcher);


        btnCheck.setOnClickListener(customClickListener);

        return view;
    }

    private TextWatcher passwdTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // Enables the button only from six characters up: five characters leave it disabled,
            // six enable it.
            if(editPasswd.getFormatText().length() >= 6) { //密码至少六位
                btnCheck.setEnabled(true);
            }
            else {
                btnCheck.setEnabled(false);
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ui_topbar_item_left_back) {
            backPage();
        }
        else if(v.getId() == R.id.btn_check) {
            // Only the check button is blocked while loading; the back button still works.
            if(progressBar.getVisibility() == View.VISIBLE) {
                return;
            }
            presenter.onClick(editPasswd.getFormatText());
        }
    }

    /**
     * The local logout runs before pre-verification, so whichever route opens starts without a
     * signed-in account.
     */
    @Override
    public void logoffSuccess() {
        //登出
        AccountManager.logout();
        //重新验证
        preVerify();
    }

    /**
     * 预先验证，成功后跳转一键登录页，失败则跳转账户登录页
     */
    private void preVerify() {
        // Pre-verification waits up to 10 * 1000 = 10000 ms and runs in SecVerify debug mode.
        SecVerify.setTimeOut(10 * 1000);
        SecVerify.setDebugMode(true);
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                LogUtil.d("karma 退出登录跳转mob页面");
                Router.Account.createOneLoginStation()
                        .clearActivities()
                        .start(getActivity());
            }

            @Override
            public void onFailure(VerifyException e) {
                Throwable throwable = e.getCause();
                // Adds the cause's message when there is one; the assembled text is only logged,
                // not shown to the user.
                String detail = throwable != null ? throwable.getMessage() : null;
                String msg = "错误码: " + e.getCode() + "\n" + "错误信息: " + e.getMessage();
                if (!TextUtils.isEmpty(detail)) {
                    msg += "\n" + "详细信息: " + detail;
                }
                LogUtil.d("karma 退出登录跳转登录页面：{}", msg);
                // Falls back to the account login route with verify type 410 and action "phone",
                // clearing every activity below it.
                Router.Account.createAccountStation()
                        .setVerifyType(410)
                        .setAction("phone")
                        .setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
                        .setAnimal(7, 7)
                        .clearActivities()//清除所有的堆栈信息
                        .start(getActivity());
            }
        });
    }

    /**
     * Does nothing without arguments; if the reason keys are missing, Bundle gives 0 for the type
     * and null for the content.
     */
    @Override
    public void success() {
        if(getArguments() != null) {
            Bundle bundle = getArguments();
            int reasonType = bundle.getInt("logoff_reason_type");
            String reasonContent = bundle.getString("logoff_reason_content");
            presenter.logoffByPassword(editPasswd.getFormatText(), reasonType, reasonContent);
        }
    }

    /**
     * The button text is cleared while the progress bar shows, and hideLoading restores the label
     * from resources.
     */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        btnCheck.setText("");
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        btnCheck.setText(R.string.account_logoff_check_passwd_btn);
    }
}
