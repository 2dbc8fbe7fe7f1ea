package com.ixvirio.app.classes.pay;

import android.view.View;

/**
 * The top bar's back: leaves the screen.
 */
class BuyDiamondsTopBarListener implements View.OnClickListener {
    private final BuyDiamondsActivity activity;

    BuyDiamondsTopBarListener(BuyDiamondsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
