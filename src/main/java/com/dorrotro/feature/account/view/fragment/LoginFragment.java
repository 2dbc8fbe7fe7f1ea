/*
 * Runs the password login screen, acting as the view that LoginPresenter drives through the
 * LoginView and ErrorView callbacks. createView wires the top bar, inputs and buttons, pre-fills
 * the last used username from the app preferences and builds the presenter. Pressing login saves
 * the username, starts a ten second timer and hands both fields to the presenter. The presenter
 * then reports through showLoading, hideLoading, login or error. hideLoading cancels the timer, so
 * the network failure dialog appears only if no response ends loading within ten seconds. While
 * the progress bar is visible, clicks and key presses are ignored.
 */
package com.dorrotro.feature.account.view.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.mob.secverify.SecVerify;
import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.BaseMoreFragment;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.common.executor.net.http.ErrorMessage;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.widget.CleanableEditText;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.presenter.LoginPresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.view.ErrorView;
import com.dorrotro.feature.account.view.LoginView;
import com.dorrotro.feature.account.view.activity.AccountActivity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.KeyboardUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;

public class LoginFragment extends BaseMoreFragment
        implements LoginView, ErrorView {
    /**
     * Created at the end of createView; onClick calls it, so createView must run before any login
     * click.
     */
    private LoginPresenter presenter;
    /**
     * Built on the first forgot-password click and then reused, so the two actions are set up only
     * once.
     */
    private BottomSheet bottomSheet;

    private Button btnLogin;

    private CleanableEditText editUserName;
    private CleanableEditText editPasswd;

    private ProgressBar progressBar;

    /**
     * Kept across calls so repeated 602011 errors reuse one dialog; showFaildDialog builds its own
     * local dialog instead.
     */
    private ConfirmDialog confirmDialog = null;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_fragment_login, null);
        TopBarLayout topBarLayout = view.findViewById(R.id.tl_topbar);
        // The status bar is put in light mode because the top bar title here is black.
        StatusBarHelper.setStatusBarLightMode(getActivity());
        topBarLayout.setTitleTextColor(Color.BLACK);
        // 添加左返回按钮
        topBarLayout.addLeftImageButton(R.drawable.black_back, R.id.ui_topbar_item_left_back)
                .setOnClickListener(customClickListener);
        view.findViewById(R.id.tv_verify_code).setOnClickListener(customClickListener);
        view.findViewById(R.id.tv_forget_passwd).setOnClickListener(customClickListener);
        btnLogin = view.findViewById(R.id.bt_login);
        btnLogin.setOnClickListener(customClickListener);
        editUserName = view.findViewById(R.id.edit_username);
        editPasswd = view.findViewById(R.id.edit_passwd);
        editUserName.addTextChangedListener(userNameTextWatcher);
        editPasswd.addTextChangedListener(passwdTextWatcher);

        // The username saved on the last login press is restored; the clear icon is hidden so the
        // pre-filled text does not look like fresh input.
        String appUserName = SPTools.getAppSP().getString("app_last_username", "");
        if(!StringUtils.isEmpty(appUserName)) {
            editUserName.setText(appUserName);
            editUserName.setClearDrawableVisible(false);
        }

        progressBar = view.findViewById(R.id.progress_login);
        // The progress bar's visibility doubles as the busy flag checked by onClick and onKeyDown,
        // so it must start hidden.
        progressBar.setVisibility(View.GONE);

        //Presenter
        presenter = new LoginPresenter(this, new AccountRepository(new RemoteDatasource(new AccountApi()),
                new LocalDatasource()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 切换到登录界面时弹出输入键盘
        AppTools.mainHandler().postDelayed(() -> {
            // Runs on the main handler 100 ms after the view is created; a username longer than
            // six characters (for example eleven digits) moves focus and the keyboard straight to
            // the password field, otherwise the username field gets them.
            CleanableEditText cleanableEditText = editUserName;
            if (String.valueOf(cleanableEditText.getFormatText()).length() > 6) { //如果已经输入账号，直接让用户输入密码就好了
                cleanableEditText = editPasswd;
            }
            cleanableEditText.requestFocus();
            KeyboardUtils.showSoftInput(cleanableEditText);

        }, 100);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
    }


    /**
     * The busy check comes first, so a tap during a request does nothing, not even closing the
     * keyboard.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        LogUtil.d("onClick:{}", v);
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        if (getActivity() != null) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
        if (v.getId() == R.id.ui_topbar_item_left_back) {
            backPage();
        } else if (v.getId() == R.id.bt_login) {
            // Saved before the request is sent, so the name is pre-filled next time even if this
            // login fails.
            SPTools.getAppSP().put("app_last_username", editUserName.getFormatText());
            // The timer starts before the presenter call; if hideLoading never runs, onFinish
            // shows the failure dialog after 10000 ms.
            startTime();
            presenter.onPassWorkLoginClick(editUserName.getFormatText(), editPasswd.getFormatText());

        } else if (v.getId() == R.id.tv_verify_code) { //验证码登录
            // Switching to code login closes the SecVerify one-click authorization page and
            // returns to the previous page.
            SecVerify.finishOAuthPage();
            backPage();

        } else if (v.getId() == R.id.tv_forget_passwd) {
            showResetPasswdDialog();
        }
    }

    /**
     * Holds at most one running timeout; startTime cancels the old one before replacing it, and
     * cancelTime and onDestroy stop it.
     */
    public CountDownTimer sCountDownTimer;

    /**
     * Builds a new dialog on every call; both buttons only dismiss it, so the user stays on this
     * page with the fields unchanged.
     */
    @Override
    public void showFaildDialog(){
       ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setMessage("连接失败，请检查您的网络设置");
        confirmDialog.setConfirmText("确定");
        confirmDialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog_new));
        confirmDialog.setCancelTextColor(Utils.getApp().getResources().getColor(R.color.color_cancel_dialog));
        confirmDialog.setTitleColor(Utils.getApp().getResources().getColor(R.color.color_title_dialog));
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    //登录按钮会检查合法性
    private TextWatcher userNameTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            updateLoginButtonEnableState();
        }
    };

    private TextWatcher passwdTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            updateLoginButtonEnableState();
        }
    };

    /**
     * Enables login only when both fields hold at least one character; both text watchers call
     * this, and unlike the logoff password screen there is no minimum length here.
     */
    private void updateLoginButtonEnableState() {
        if (editUserName.length() > 0 && editPasswd.getText().length() > 0) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    /**
     * Returning true while loading consumes the key, so for example Back cannot leave the page
     * mid-request.
     */
    @Override
    protected boolean onKeyDown(int keyCode, KeyEvent event) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The button text is cleared so the progress bar drawn over the button is its only content.
     */
    @Override
    public void showLoading() {
        btnLogin.setText("");
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Cancelling the timer here is what stops the failure dialog once any response has ended
     * loading.
     */
    @Override
    public void hideLoading() {
        btnLogin.setText(R.string.account_login);
        progressBar.setVisibility(View.GONE);
        cancelTime();
    }

    /**
     * Records in the app preferences that the password method was used, setting each third-party
     * login flag to false, before closing the one-click page and navigating.
     */
    @Override
    public void login(Account account) {
        SPTools.getAppSP().put("pwd_login", true);
        SPTools.getAppSP().put("wechat_login", false);
        SPTools.getAppSP().put("qq_login", false);
        SPTools.getAppSP().put("weibo_login", false);
        SPTools.getAppSP().put("xiaomi_login", false);

        // 关闭一键登录授权页
        SecVerify.finishOAuthPage();
        // Inside AccountActivity the activity handles the move to the home page; from any other
        // host the choice depends on the saved account: with a partner it goes to home, otherwise
        // to spouse search.
        if (getActivity() instanceof AccountActivity) {
            ((AccountActivity) getActivity()).goHomePage();
        } else {
            if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
                Router.Home.createHomeStation().setFrom("com.dorrotro.feature.account.view.activity.AccountActivity").start(getActivity());
            } else {
                Router.Singleton.createSpouseSearchStation().setFrom("com.dorrotro.feature.account.view.activity.AccountActivity").start(getActivity());
            }
        }
    }

    private void showResetPasswdDialog() {
        // Built lazily with two actions: one opens PhoneFragment with verity_type 310, and the
        // other starts the reset-by-email route.
        if (bottomSheet == null) {
            bottomSheet = new BottomSheet.BottomActionSheetBuilder(getContext())
                    .addAction(R.string.account_find_passwd_phone,
                            (dialog, which) -> {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putInt("verity_type", 310);
                                bundle.putBoolean("click_phone_status", true);
                                nextPage(PhoneFragment.class, true, bundle);
                            })
                    .addAction(R.string.account_find_passwd_email,
                            (dialog, which) -> {
                                dialog.dismiss();
                                Router.Account.createResetByEmailStation().start(this);
                            })
                    .build();
        }
        bottomSheet.show();
    }

    //不能注册的异常提示
    @Override
    public void error(BizException e) {
        // Only error code 602011 gets its own dialog; every other BizException goes to the shared
        // ExceptionEvent handler.
        LogUtil.d("error:{}", e.getMessage());
        if (e.getErrorBean().getCode() == 602011) {
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(getActivity());
            }
            try {
                // The error message is itself JSON parsed into ErrorMessage; if parsing or showing
                // the dialog throws, the catch falls back to the generic handler.
                ErrorMessage errorMessage = AppTools.getGson().fromJson(e.getErrorBean().getMessage(), ErrorMessage.class);
                confirmDialog.setMessage(errorMessage.getContent());
                confirmDialog.hasCancelButton();
                confirmDialog.setConfirmText(getString(R.string.account_login_to_regist));
                confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Confirming opens PhoneFragment with verity_type 210 and the typed
                        // username passed as the phone value.
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putInt("verity_type", 210);
                        bundle.putString("phone", editUserName.getFormatText());
                        nextPage(PhoneFragment.class, true, bundle);
                    }
                });
                confirmDialog.show();
            } catch (Exception exception) {
                LogUtil.e(exception.getMessage());
                // Two posts are sent in order: the first gives the handler the activity, the
                // second passes the BizException.
                EventBus.postMain(ExceptionEvent.class).setActivity(getActivity());
                EventBus.postMain(ExceptionEvent.class).onHttpException(null, true, e);
            }

        } else {
            EventBus.postMain(ExceptionEvent.class).setActivity(getActivity());
            EventBus.postMain(ExceptionEvent.class).onHttpException(null, true, e);
        }
    }

    @Override
    public void error(Throwable e) {
        EventBus.postMain(ExceptionEvent.class).setActivity(getActivity());
    }

    /**
     * Counts down once over 10000 ms with 1000 ms ticks; onTick does nothing, so only onFinish has
     * any effect.
     */
    public void startTime() {
        if (sCountDownTimer != null) {
            sCountDownTimer.cancel();
        }
        sCountDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showFaildDialog();
            }
        };

        sCountDownTimer.start(); // 开始计时
    }

    public void cancelTime() {
        if (sCountDownTimer != null) {
            sCountDownTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before teardown so onFinish cannot show a dialog for a destroyed
        // fragment.
        cancelTime();
        super.onDestroy();
    }

}
