package com.ixvirio.app.classes.space;

import android.view.View;

import com.ixvirio.app.classes.space.view.ReportPopup;

/**
 * A visitor's menu: reports the space, for a reason chosen.
 */
class ReportUserClickListener implements View.OnClickListener {
    private final SpaceActivity activity;

    ReportUserClickListener(SpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissMenu();
        ReportPopup.show(activity, activity);
    }
}
