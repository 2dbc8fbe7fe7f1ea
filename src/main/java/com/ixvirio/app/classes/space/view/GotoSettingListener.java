package com.ixvirio.app.classes.space.view;

import android.content.Intent;
import android.view.View;

import com.ixvirio.app.classes.common.Dialogs;
import com.ixvirio.app.classes.space.Space;
import com.ixvirio.app.classes.space.SpaceSettingActivity;

/**
 * The privacy dialog: goes to the user's own space settings.
 */
class GotoSettingListener implements View.OnClickListener {
    private final CoupleInfoView view;
    private final Dialogs.CommonDialog dialog;
    private final Space me;

    GotoSettingListener(CoupleInfoView view, Dialogs.CommonDialog dialog, Space me) {
        this.view = view;
        this.dialog = dialog;
        this.me = me;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(view.getContext(), SpaceSettingActivity.class);
        intent.putExtra("data", me.toJSONString());
        view.getContext().startActivity(intent);
    }
}
