package com.ixvirio.app.classes.pay;

import android.view.View;

import com.ixvirio.app.R;

/**
 * The top bar's back: leaves the pay ways.
 */
class PayWaysTopBarListener implements View.OnClickListener {
    private final PayWaysActivity activity;

    PayWaysTopBarListener(PayWaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
