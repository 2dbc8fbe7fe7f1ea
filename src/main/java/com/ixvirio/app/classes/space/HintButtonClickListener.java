package com.ixvirio.app.classes.space;

import android.content.Intent;
import android.view.View;

import com.ixvirio.app.R;
import com.ixvirio.app.prefs.UserPrefs;

/**
 * The hint's button: the hint is seen, the space opens.
 */
class HintButtonClickListener implements View.OnClickListener {
    private final HintActivity activity;

    HintButtonClickListener(HintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserPrefs.setBoolean("space_first_use", false);
        activity.startActivity(new Intent(activity, SpaceActivity.class));
        activity.finish();
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
