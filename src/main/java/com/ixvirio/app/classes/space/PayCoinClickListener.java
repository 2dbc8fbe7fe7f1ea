package com.ixvirio.app.classes.space;

import android.content.Intent;
import android.view.View;

import com.ixvirio.app.classes.common.Dialogs.TipDialog;
import com.ixvirio.app.classes.pay.BuyDiamondsActivity;

/**
 * Too few coins: buys coins.
 */
class PayCoinClickListener implements View.OnClickListener {
    private final SpaceBidActivity activity;
    private final TipDialog dialog;

    PayCoinClickListener(SpaceBidActivity activity, TipDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, BuyDiamondsActivity.class));
    }
}
