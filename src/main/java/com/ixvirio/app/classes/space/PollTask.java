package com.ixvirio.app.classes.space;

import android.content.Intent;
import android.view.View;

import com.ixvirio.app.R;

/**
 * The owner's menu: the replies to the space.
 */
class PollTask implements View.OnClickListener {
    private final SpaceActivity activity;

    PollTask(SpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissMenu();
        activity.startActivity(new Intent(activity, MessageListActivity.class));
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
