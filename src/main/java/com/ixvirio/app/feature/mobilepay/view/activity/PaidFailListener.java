package com.ixvirio.app.feature.mobilepay.view.activity;

import com.ixvirio.app.ui.dialog.CommonDialog;

/**
 * The user says the payment failed: the result screen shows it failed.
 */
class PaidFailListener implements CommonDialog.OnButtonClickListener {

    private final RechargeOptionsActivity activity;

    PaidFailListener(RechargeOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialog dialog) {
        dialog.dismiss();
        activity.onPayFailed(null);
    }
}
