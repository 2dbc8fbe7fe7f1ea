/*
 * Presenter for password checks and password-based account deletion. Both requests show loading on
 * start and hide it when they finish. Success is reported only to views that implement SuccessView
 * or LogoffView, while failures just end the loading state.
 */
package com.dorrotro.feature.account.presenter;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.framwork.ILoadingView;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.view.LogoffView;
import com.dorrotro.feature.account.view.SuccessView;
import com.dorrotro.lib.log.LogUtil;

public class CheckPresenter extends AccountPresenter {

    /**
     * This is the same view passed to super, typed as ILoadingView so that showLoading and
     * hideLoading can be called without casts.
     */
    private final ILoadingView view;

    public CheckPresenter(ILoadingView view, AccountRepository accountRepository) {
        super(view, accountRepository);
        this.view = view;
    }

    /**
     * 检查密码
     *
     * @param passwd 密码
     */
    public void onClick(String passwd) {
        accountRepository.checkPasswd(passwd, new DefaultSubscriber<Void>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onError(Throwable t) {
                // A wrong password or a network failure only ends the loading state; the view gets
                // no error callback.
                super.onError(t);
                //检查密码失败
                LogUtil.d("getVerifyCode error:{}", t.getMessage());
                view.hideLoading();
            }

            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                // Views that are not a SuccessView learn of a correct password only through
                // hideLoading.
                if (view instanceof SuccessView) {
                    ((SuccessView) view).success();
                }
                view.hideLoading();
            }
        });
    }

    /**
     * 用户自己注销账号。注销前会验证登录密码
     * @param pwd           密码
     * @param reason_type   注销原因
     * @param reason_content 注销原因描述
     */
    public void logoffByPassword(String pwd, int reason_type, String reason_content) {
        accountRepository.logoffByPassword(pwd, reason_type, reason_content, new DefaultSubscriber<Void>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onNext(Void v) {
                super.onNext(v);
                view.hideLoading();
                if (view instanceof LogoffView) {
                    ((LogoffView)view).logoffSuccess();
                }
            }

            @Override
            public void onError(Throwable t) {
                // Failures only hide loading; the view is not told why.
                super.onError(t);
                view.hideLoading();
            }
        });

    }
}
