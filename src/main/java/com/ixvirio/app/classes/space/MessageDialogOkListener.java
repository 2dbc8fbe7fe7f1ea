package com.ixvirio.app.classes.space;

import android.view.View;

import com.ixvirio.app.classes.common.Dialogs.CommonDialog;

/**
 * The settings' message: OK closes it.
 */
class MessageDialogOkListener implements View.OnClickListener {
    private final SpaceSettingActivity activity;
    private final CommonDialog dialog;

    MessageDialogOkListener(SpaceSettingActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
