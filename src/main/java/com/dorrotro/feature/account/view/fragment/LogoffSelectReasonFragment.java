/*
 * Lets the user pick a reason for closing the account, then sends them to an identity check chosen
 * from the current account. createView builds a LogoffPresenter over a repository made from remote
 * and local data sources. It reads the reason list from the fragment arguments and shows it in a
 * RecyclerView whose taps arrive at onReasonItemClick. The phone and password checks open other
 * fragments with the reason in their arguments, while the third-party path asks the presenter to
 * close the account after a confirm dialog. When logoffSuccess is called, the user is logged out
 * locally and SecVerify pre-verification picks between the one-tap login screen and phone login,
 * clearing the activity stack either way.
 */
package com.dorrotro.feature.account.view.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.BaseMoreFragment;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.router.Router;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.presenter.LogoffPresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.repository.entity.LogoffResultEntity;
import com.dorrotro.feature.account.view.LogoffView;
import com.dorrotro.feature.account.view.adapter.LogoffReasonAdapter;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LogoffSelectReasonFragment extends BaseMoreFragment implements LogoffView, LogoffReasonAdapter.ReasonItemClickListener {

    /**
     * Assigned in createView and used only when the third-party confirm dialog is accepted, so it
     * is null before the view exists.
     */
    private LogoffPresenter presenter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole dependency chain is rebuilt each time the view is created, so a recreated view
        // gets a new presenter.
        AccountApi accountApi = new AccountApi();
        RemoteDatasource remoteDatasource = new RemoteDatasource(accountApi);
        LocalDatasource localDatasource = new LocalDatasource();
        AccountRepository accountRepository = new AccountRepository(remoteDatasource, localDatasource);
        presenter = new LogoffPresenter(this, accountRepository);

        // Inflating with a null parent means layout_* attributes on the layout's root are not
        // applied against the container.
        View view = inflater.inflate(R.layout.account_fragment_logoff_select_reason, null);

        TopBarLayout topBarLayout = view.findViewById(R.id.tl_topbar);
        // The id given to the back button is the one onClick matches to go back.
        topBarLayout.addLeftImageButton(R.drawable.black_back, R.id.ui_topbar_item_left_back).setOnClickListener(customClickListener);
        topBarLayout.setTitleTextColor(Color.BLACK);
        StatusBarHelper.setStatusBarLightMode(getActivity());


        // Starts as an empty list so the adapter still gets a list when arguments are absent or
        // hold no result entity.
        List<LogoffResultEntity.ReasonEntity> reasonList = new ArrayList<>();
        Bundle args = getArguments();
        if (args != null) {
            LogoffResultEntity logoffResultEntity = args.getParcelable("account_logoff_check_result");
            if (logoffResultEntity != null) {
                reasonList = logoffResultEntity.getReasonList();
            }
        }

        RecyclerView rvReason = view.findViewById(R.id.rv_reason);
        LogoffReasonAdapter adapter = new LogoffReasonAdapter(reasonList, this);
        rvReason.setAdapter(adapter);

        // requireNonNull throws if the fragment is not attached to a context when the view is
        // built.
        DividerItemDecoration hDividerItemDecoration = new DividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.VERTICAL);
        hDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_margin_left));
        rvReason.addItemDecoration(hDividerItemDecoration);

        return view;
    }

    @Override
    public void showLoading() {
        showBlockLoading();
    }

    @Override
    public void hideLoading() {
        hideBlockLoading();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Only the back button is handled here; every other id is left to the superclass.
        if (id == R.id.ui_topbar_item_left_back) {
            backPage();
        }
    }

    @Override
    public void onReasonItemClick(LogoffResultEntity.ReasonEntity entity) {
        // The bundle carries the chosen reason to whichever verification page opens, with a fixed
        // "verity_type" of 510.
        Bundle args = new Bundle();
        args.putInt("verity_type", 510);
        args.putInt("logoff_reason_type", entity.getType());
        args.putString("logoff_reason_content", entity.getContent());
        // The checks run in order: phone first, then password, then third-party login. An account
        // with a phone never reaches the others, and if none match, the tap does nothing. Example:
        // empty phone with a password set opens LogoffCheckPasswdFragment.
        if (!StringUtils.isEmpty(AccountManager.getAccount().getPhone())) { // 手机号校验
            args.putString("phone", AccountManager.getAccount().getPhone());
            nextPage(PhoneVerifyFragment.class, true, args);
        } else if (AccountManager.getAccount().isPasswordExist()) { // 登录密码校验
            // The password page gets the same bundle, but without a "phone" entry.
            nextPage(LogoffCheckPasswdFragment.class, true, args);
        } else if (AccountManager.getAccount().getThirdType() > 0) { // 第三方登录校验
            showThirdAuthDialog(AccountManager.getAccount().getThirdType(), entity.getType(), entity.getContent());
        }
    }

    /**
     * Maps thirdType to a display name for the dialog title. Types without a case leave thirdName
     * null. Example: thirdType 3 gives the QQ string.
     */
    private void showThirdAuthDialog(int thirdType, int reasonType, String reasonContent) {
        String thirdName = null;
        switch (thirdType) {
            case 2:
                thirdName = Utils.getApp().getString(R.string.account_login_wechat);
                break;
            case 3:
                thirdName = Utils.getApp().getString(R.string.account_login_qq);
                break;
            case 4:
                thirdName = Utils.getApp().getString(R.string.account_login_weibo);
                break;
            case 5:
                thirdName = Utils.getApp().getString(R.string.account_login_xiaomi);
            default:
                break;
        }

        // With no name, no dialog is shown and the tap has no visible effect.
        if (!StringUtils.isEmpty(thirdName)) {
            ConfirmDialog dialog = new ConfirmDialog(getContext());
            dialog.setTitle(getString(R.string.account_logoff_third_auth_message, thirdName));
            dialog.hasCancelButton();
            dialog.setConfirmText(R.string.account_third_auth);
            dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    // The dialog is dismissed before the request, and the type and reason captured
                    // from the tapped item are passed on unchanged.
                    dialog.dismiss();
                    presenter.logoffByThird(thirdType, reasonType, reasonContent);
                }
            });

            dialog.show();
        }

    }

    @Override
    public void logoffSuccess() {
        // The local session is cleared before pre-verification, so both routes below start from a
        // logged-out state.
        AccountManager.logout();
        preVerify();
    }

    private void preVerify() {
        // 10 * 1000 gives a timeout value of 10000.
        SecVerify.setTimeOut(10 * 1000);
        SecVerify.setDebugMode(true);
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                LogUtil.d("nadir 退出登录跳转mob页面");
                // When pre-verification completes, the one-tap login station opens and clears the
                // existing activities.
                Router.Account.createOneLoginStation()
                        .clearActivities()
                        .start(getActivity());
            }

            @Override
            public void onFailure(VerifyException e) {
                // On failure, the log message is built from the error code and message, plus the
                // cause's message on a third line when it is non-empty. It is only logged, and the
                // user falls back to the phone login station with verify type 410.
                String t = null;
                Throwable throwable = e.getCause();
                if (throwable != null) {
                    t = throwable.getMessage();
                }

                String msg = "错误码: " + e.getCode() + "\n" + "错误信息: " + e.getMessage();
                if (!TextUtils.isEmpty(t)) {
                    msg = msg + "\n" + "详细信息: " + t;
                }
                LogUtil.d("nadir 退出登录跳转登录页面：{}", msg);

                Router.Account.createAccountStation()
                        .setVerifyType(410)
                        .setAction("phone")
                        .setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
                        .setAnimal(7, 7)
                        .clearActivities()
                        .start(getActivity());
            }
        });
    }
}
