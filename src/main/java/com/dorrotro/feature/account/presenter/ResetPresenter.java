/*
 * Handles password and email actions for account screens: changing a password using the old one,
 * resetting it from a phone-verification bundle, and requesting an email. Each method sends one
 * repository request, shows loading when it starts, and hides it on error or success. It calls
 * success on the view only when the view also implements SuccessView.
 */
package com.dorrotro.feature.account.presenter;

import android.os.Bundle;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.framwork.ILoadingView;
import com.dorrotro.common.util.UMengAppTrackUtils;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.view.SuccessView;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;

/**
 * 描述: 重置密码界面
 */

public class ResetPresenter extends AccountPresenter {

    private final ILoadingView view;

    public ResetPresenter(final ILoadingView view, AccountRepository repository) {
        super(view, repository);
        this.view = view;
    }

    /**
     * 重置密码
     * <p>
     * 修改旧密码
     *
     * @param oldPasswd 旧密码
     * @param newPasswd 新密码
     */
    public void onClick(String oldPasswd, String newPasswd) {
        // A failed update only logs and hides loading; the view is not told the reason.
        accountRepository.updatePassword(oldPasswd, newPasswd, new DefaultSubscriber<Void>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LogUtil.d("updatePassword error:{}", t.getMessage());
                view.hideLoading();
            }

            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                // Here success is called before hideLoading, the reverse of the order in
                // sendEmail.
                if (view instanceof SuccessView) {
                    ((SuccessView) view).success();
                }
                view.hideLoading();
            }
        });
    }

    public void onClick(Bundle bundle, String newPasswd) {
        // A null bundle becomes an empty one, so phone, verity_code and sig are read as null and
        // still sent to the repository.
        final Bundle to = bundle == null ? new Bundle() : bundle;
        accountRepository.resetPasswork(to.getString("phone"), newPasswd, to.getString("verity_code"),
                to.getString("sig"), new DefaultSubscriber<Account>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LogUtil.d("getVerifyCode error:{}", t.getMessage());
                view.hideLoading();
            }

            @Override
            public void onNext(Account account) {
                super.onNext(account);
                // For a logged-in user, the returned account is applied through update. Otherwise
                // the reset also signs the user in, with the login reported to analytics first.
                if (AccountManager.isLogin()) {
                    AccountManager.update(account);
                } else {
                    UMengAppTrackUtils.loginSuccess(Utils.getApp(), String.valueOf(account.getUid()));
                    AccountManager.login(account);
                }
                if (view instanceof SuccessView) {
                    ((SuccessView) view).success();
                }
                view.hideLoading();
            }
        });
    }

    public void sendEmail(String email) {
        accountRepository.sendEmail(email, new DefaultSubscriber<Void>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                view.hideLoading();
                // Only a SuccessView is told that the email request succeeded; errors are logged
                // and hide loading.
                if (view instanceof SuccessView) {
                    ((SuccessView) view).success();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LogUtil.d("sendEmail error:{}", t.getMessage());
                view.hideLoading();
            }
        });
    }
}
