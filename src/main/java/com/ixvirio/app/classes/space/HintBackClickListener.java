package com.ixvirio.app.classes.space;

import android.view.View;

import com.ixvirio.app.R;

/**
 * The hint's back: leaves it.
 */
class HintBackClickListener implements View.OnClickListener {
    private final HintActivity activity;

    HintBackClickListener(HintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
