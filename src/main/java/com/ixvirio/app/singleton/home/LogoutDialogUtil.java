/*
 * Runs the logout flow through dialogs. showLogoutDialog() is the entry point. An account without
 * a phone is first offered phone binding; declining leads to the exit confirmation, and accepting
 * opens the phone flow without logging out. Confirming the exit calls logout(), which shows a
 * loading dialog and calls the logout API. On success and on error alike, logout() clears the
 * local account and opens the account station with the activity stack cleared.
 */
package com.ixvirio.app.singleton.home;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.router.Router;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;

public class LogoutDialogUtil {

    /**
     * Starts the flow: an account without a phone gets the bind-phone prompt first, one with a
     * phone goes straight to the exit confirmation.
     */
    public static void showLogoutDialog(final Activity activity) {
        if (TextUtils.isEmpty(AccountManager.getAccount().getPhone())) {
            showBindPhoneOrExitConfirmDialog(activity);
        } else {
            showExitConfirmDialog(activity);
        }
    }

    /**
     * This confirmation is the only place logout() is started from.
     */
    private static void showExitConfirmDialog(final Activity activity) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setMessage(R.string.setting_dialog_logout_dialog_title);
        confirmDialog.hasCancelButton();
        confirmDialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog));
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                logout(activity);
            }
        });
        confirmDialog.show();
    }


    /**
     * Here confirm means "bind" and cancel means "don't bind"; cancelling still leads on to the
     * normal exit confirmation rather than closing the flow.
     */
    private static void showBindPhoneOrExitConfirmDialog(final Activity activity) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setMessage(R.string.single_exit_bind_phone_message);
        confirmDialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog));
        confirmDialog.hasCancelButton();
        confirmDialog.setConfirmText(R.string.single_exit_bind_phone_bind);
        confirmDialog.setCancelText(R.string.single_exit_bind_phone_no_bind);
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
                showExitConfirmDialog(activity);
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // Opens the account station with the "phone" action; the user stays logged in on
                // this path.
                Router.Account.createAccountStation()
                        .setAction("phone")
                        .setVerifyType(610)
                        .setAnimal(1, 3)
                        .start(activity);
            }
        });
        confirmDialog.show();
    }

    /**
     * 退出当前账号
     */
    private static void logout(final Activity activity) {
        // The loading dialog can't be cancelled, so the user can't leave it while the request is
        // pending; only onNext and onError dismiss it.
        TipDialog tipDialog = new TipDialog.Builder(activity)
                .setIconType(TipDialog.ICON_TYPE_LOADING)
                .create();
        tipDialog.setCancelable(false);
        tipDialog.show();
        AccountApi accountApi = new AccountApi();

        // The local logout and the jump to the login page also happen when the server call fails,
        // so a network error never keeps the user signed in locally.
        accountApi.logout().subscribe(new DefaultSubscriber<Void>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(Void Void) {
                super.onNext(Void);
                tipDialog.dismiss();
                AccountManager.logout();
                //跳转至登录页
                Router.Account.createAccountStation().clearActivities().start(activity);
                // Only the success path tells the Flutter side to run "gardenAdClear".
                FlutterChannel.invokeMethod("gardenAdClear", null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tipDialog.dismiss();
                AccountManager.logout();
                //跳转至登录页
                Router.Account.createAccountStation().clearActivities().start(activity);
            }
        });
    }
}
