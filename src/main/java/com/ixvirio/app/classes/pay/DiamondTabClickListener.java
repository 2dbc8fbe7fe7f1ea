package com.ixvirio.app.classes.pay;

import android.view.View;

/**
 * The diamond tab: shows the diamond packs.
 */
class DiamondTabClickListener implements View.OnClickListener {
    private final BuyDiamondsActivity activity;

    DiamondTabClickListener(BuyDiamondsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.diamondMode = true;
        activity.coinMode = false;
        activity.updateButtonStates();
        activity.loadDiamonds();
    }
}
