package com.ixvirio.app.feature.mobilepay.view.activity;

import android.view.View;

import com.ixvirio.app.ui.dialog.TipDialog;

/**
 * Closes the top-up screen's notice once it is read.
 */
class AlertConfirmListener implements TipDialog.OnTipDialogClickListener {

    private final RechargeOptionsActivity activity;

    AlertConfirmListener(RechargeOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(TipDialog dialog, View view) {
        if (!activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
