/*
 * Fetches the current account profile from the server and reconciles it with the locally cached
 * account. A suspended account (status 1) only gets a blocking popup and leaves the cache
 * untouched. Otherwise the cached account is replaced and exactly one main-thread event is posted,
 * chosen by comparing the lover flag of the cached account with that of the fresh one.
 */
package com.ixvirio.app.classes.common;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.feature.account.event.RelationUpdateEvent;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.presentation.million.view.dialog.ForbidDialog;

public class RelationController {

    private AccountApi accountApi;
    private Context mContext;

    public RelationController(Context activity) {
        mContext = activity;
        accountApi = new AccountApi();
    }

    public void getProfile() {
        accountApi.getProfile().subscribe(new DefaultSubscriber<Account>(){
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Account account) {
                super.onNext(account);
                // A null account leaves the cache as it is and posts nothing.
                if (account != null) {
                    // 账号被封禁
                    if (account.getAccountStatus() == 1) {
                        showForbid();
                    } else {
                        // The cached account is read here before any update, so this compares old
                        // against new. If the lover flag flips either way (true to false or false
                        // to true), RelationUpdateEvent fires; if it stays the same, VipEvent
                        // fires. Each branch updates the cache before posting.
                        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
                            if (!account.getCoupleInfo().hasLover()) {
                                AccountManager.update(account);
                                EventBus.postMain(RelationUpdateEvent.class).onRelationChanged();
                            } else {
                                AccountManager.update(account);
                                EventBus.postMain(VipEvent.class).onCoupleVipSurfingChanged();
                            }
                        } else if (account.getCoupleInfo().hasLover()) {
                            AccountManager.update(account);
                            EventBus.postMain(RelationUpdateEvent.class).onRelationChanged();
                        } else {
                            AccountManager.update(account);
                            EventBus.postMain(VipEvent.class).onCoupleVipSurfingChanged();
                        }
                    }
                }

            }
        });
    }


    /**
     * Shows ForbidDialog in a centered popup that neither the back key nor a touch outside can
     * dismiss.
     */
    private void showForbid() {
        new XPopup.Builder(mContext)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asCustom(new ForbidDialog(mContext))
                .show();
    }
}
