package com.ixvirio.app.classes.pay;

import android.view.View;

/**
 * The coin tab: shows the coin packs.
 */
class CoinTabClickListener implements View.OnClickListener {
    private final BuyDiamondsActivity activity;

    CoinTabClickListener(BuyDiamondsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.diamondMode = false;
        activity.coinMode = true;
        activity.updateButtonStates();
        activity.loadCoins();
    }
}
