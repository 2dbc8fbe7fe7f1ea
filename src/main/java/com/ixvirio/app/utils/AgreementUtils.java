/*
 * Checks whether the user must accept a newer user agreement, and if so shows it before the
 * app-version check runs. The accepted version lives in app preferences and is sent to the server
 * for comparison. Control passes to VersionUtils only when no update is needed or after the dialog
 * is accepted. The static dialog field is shared, so at most one agreement dialog from this class
 * is open at a time.
 */
package com.ixvirio.app.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.repository.entity.AgreementUpgradeEntity;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.ui.dialog.AgreementDialog;

public class AgreementUtils {
    /**
     * Set while a dialog is open and cleared by either button, which lets showAgreementDialog
     * refuse to open a second one.
     */
    static AgreementDialog mDialog;
    /**
     * Created once when the class loads and reused by every check.
     */
    static AccountRepository accountRepository = new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource());

    /**
     * 是否检测协议版本更新
     */
    public static void whetherCheckUpdateAgreement(Context context) {
        // The default of 0 means no version has been accepted yet.
        int version = SPTools.getAppSP().getInt("key_agreement_version", 0);
        accountRepository.checkAgreementUpgrade(version, new DefaultSubscriber<AgreementUpgradeEntity>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(AgreementUpgradeEntity upgradeEntity) {
                super.onNext(upgradeEntity);
                // 不满足协议更新条件
                if (!upgradeEntity.is_update) {
                    VersionUtils.whetherCheckUpdateVer(context);
                    return;
                }
                // The version check is deferred until the user accepts the agreement.
                showAgreementDialog(context, upgradeEntity.content, upgradeEntity.code);
            }
        });
    }

    public static void showAgreementDialog(Context context, String content, int version) {
        // A call while the dialog is visible does nothing, so repeated checks don't stack dialogs.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }

        mDialog = new AgreementDialog(context);
        mDialog.setAgreementContent(content);
        mDialog.setOnListenerCancel(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDialog = null;
                // Declining leaves the version unstored and closes the app, so the next launch
                // asks again.
                AppUtils.exitApp();
            }
        });
        mDialog.setOnListenerOk(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //协议版本
                SPTools.getAppSP().put("key_agreement_version", version);
                mDialog.dismiss();
                mDialog = null;

                VersionUtils.whetherCheckUpdateVer(context);
            }
        });
        mDialog.show();
    }
}
