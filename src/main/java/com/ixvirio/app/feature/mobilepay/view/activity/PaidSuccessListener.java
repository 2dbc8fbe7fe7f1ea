package com.ixvirio.app.feature.mobilepay.view.activity;

import com.ixvirio.app.ui.dialog.CommonDialog;

/**
 * The user says the order was paid: the result screen shows it paid.
 */
class PaidSuccessListener implements CommonDialog.OnButtonClickListener {

    private final RechargeOptionsActivity activity;

    PaidSuccessListener(RechargeOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialog dialog) {
        dialog.dismiss();
        activity.onPaidResult(true);
    }
}
