package com.ixvirio.app.classes.space;

import android.content.Intent;
import android.view.View;

import com.ixvirio.app.classes.common.Dialogs.CommonDialog;

/**
 * The space's dialog: goes to the space's settings.
 */
class GotoSettingListener implements View.OnClickListener {
    private final SpaceActivity activity;
    private final CommonDialog dialog;
    private final Space space;

    GotoSettingListener(SpaceActivity activity, CommonDialog dialog, Space space) {
        this.activity = activity;
        this.dialog = dialog;
        this.space = space;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, SpaceSettingActivity.class);
        intent.putExtra("data", space.toJSONString());
        activity.startActivity(intent);
    }
}
