package com.ixvirio.app.feature.mobilepay.view.activity;

import com.ixvirio.app.feature.mobilepay.view.dialog.PayTypeDialog;

/**
 * The way of paying picked goes to the top-up screen, which asks for the charge.
 */
class PayTypeSelectListener implements PayTypeDialog.OnPayTypeSelectedListener {

    private final RechargeOptionsActivity activity;

    PayTypeSelectListener(RechargeOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayTypeSelected(int channel) {
        activity.selectPayType(channel);
    }
}
