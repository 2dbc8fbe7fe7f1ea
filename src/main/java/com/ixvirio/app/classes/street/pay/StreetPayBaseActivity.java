package com.ixvirio.app.classes.street.pay;

import android.content.Intent;

import com.ixvirio.app.classes.street.StreetBaseActivity;
import com.ixvirio.app.classes.street.pay.state.PayTask;

/**
 * Base of the screens that pay for street orders: holds their pay task and hands it the payment
 * screen's result.
 */
public abstract class StreetPayBaseActivity extends StreetBaseActivity {

    protected PayTask mPayTask;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPayTask != null) {
            mPayTask.onActivityResult(requestCode, resultCode, data);
        }
    }
}
