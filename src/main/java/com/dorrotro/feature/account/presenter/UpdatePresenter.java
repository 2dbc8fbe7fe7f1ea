/*
 * Changes the user's nickname on the server and, on success, copies it into the locally stored
 * account. updateNickname sends a UserBaseEntity holding only the nickname through
 * accountRepository.update. The subscriber shows loading on start and hides it on success or
 * error, and a SuccessView is notified after the local copy has been changed.
 */
package com.dorrotro.feature.account.presenter;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.framwork.ILoadingView;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.entity.UserBaseEntity;
import com.dorrotro.feature.account.view.SuccessView;
import com.dorrotro.lib.log.LogUtil;

public class UpdatePresenter extends AccountPresenter {

    private final ILoadingView view;

    public UpdatePresenter(ILoadingView view, AccountRepository accountRepository) {
        super(view, accountRepository);
        this.view = view;
    }


    public void updateNickname(final String nickname) {
        final UserBaseEntity entity = new UserBaseEntity();
        entity.setNickname(nickname);
        accountRepository.update(entity, new DefaultSubscriber<Void>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                view.hideLoading();
                // The local copy is patched only when logged in. The nickname is set on
                // getCoupleInfo(), and then the same account object is passed back to
                // AccountManager.update.
                if (AccountManager.isLogin()) {
                    AccountManager.getAccount().getCoupleInfo().setNickname(nickname);
                    AccountManager.update(AccountManager.getAccount());
                }
                if (view instanceof SuccessView) {
                    ((SuccessView) view).success();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the message is logged and loading is hidden, and no SuccessView
                // callback is made.
                LogUtil.d("update error:{}", e.getMessage());
                view.hideLoading();
            }
        });
    }
}
