package com.ixvirio.app.classes.space;

import android.view.View;

import com.ixvirio.app.R;

/**
 * The reply list's back: leaves it.
 */
class MessageListBackClickListener implements View.OnClickListener {
    private final MessageListActivity activity;

    MessageListBackClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
