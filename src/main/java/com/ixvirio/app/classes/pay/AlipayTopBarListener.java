package com.ixvirio.app.classes.pay;

import android.view.View;

import com.ixvirio.app.R;

/**
 * The top bar's back: leaves the pay page.
 */
class AlipayTopBarListener implements View.OnClickListener {
    private final AlipayWebViewActivity activity;

    AlipayTopBarListener(AlipayWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
