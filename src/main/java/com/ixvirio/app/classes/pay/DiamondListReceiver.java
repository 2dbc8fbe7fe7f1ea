package com.ixvirio.app.classes.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * "diamondListAction" broadcast while the screen is open: loads the diamond packs again.
 */
class DiamondListReceiver extends BroadcastReceiver {
    private final BuyDiamondsActivity activity;

    DiamondListReceiver(BuyDiamondsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.handleIntent(intent);
    }
}
